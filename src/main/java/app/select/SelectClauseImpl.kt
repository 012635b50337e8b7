/*
 * Holds a select clause's object, registration function and optional cancellation builder, with
 * result processing fixed to DUMMY_PROCESS_RESULT_FUNCTION.
 */
package app.select

internal class SelectClauseImpl(
    override val clauseObject: Any,
    override val regFunc: (Any, SelectionInstance, Any?) -> Unit,
    override val onCancellationConstructor: ((SelectionInstance, Any?, Any?) -> Function1<Throwable, Unit>)? = null
) : SelectionClause {
    override val processResFunc: (Any, Any?, Any?) -> Any? = DUMMY_PROCESS_RESULT_FUNCTION
}
