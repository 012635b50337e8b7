package app.select

/**
 * A clause of a select expression, in the shape of kotlinx.coroutines' SelectClause (sealed there,
 * so it cannot be implemented outside the library): the object it selects on, how it registers in
 * a SelectionInstance, how its result is processed, and how a cancelled selection is undone.
 */
interface SelectionClause {
    val clauseObject: Any
    val regFunc: (Any, SelectionInstance, Any?) -> Unit
    val processResFunc: (Any, Any?, Any?) -> Any?
    val onCancellationConstructor: ((SelectionInstance, Any?, Any?) -> Function1<Throwable, Unit>)?
}

/** The select expression that clauses register in. */
interface SelectionInstance

/** The result processing of clauses that have nothing to process: the result is null. */
internal val DUMMY_PROCESS_RESULT_FUNCTION: (Any, Any?, Any?) -> Any? = { _, _, _ -> null }
