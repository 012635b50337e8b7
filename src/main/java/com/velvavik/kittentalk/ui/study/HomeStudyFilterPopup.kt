/*
 * Shows a dropdown list of filter choices attached to an anchor view: a fixed leading entry
 * followed by the supplied filters, with the row equal to the current selection highlighted. The
 * companion factory builds the popup through XPopup below the anchor. onCreate binds the rows with
 * BRV and scrolls the selected row into view. Tapping a row dismisses the popup, stores the choice
 * in selectedFilter and passes it to filterAction. Because the builder keeps the instance after
 * dismissal, selectedFilter lives on with it.
 */
package com.velvavik.kittentalk.ui.study

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ClickDebouncer.setDebounceClickListener
import app.util.DimenUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.animator.TranslateAlphaAnimator
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.databinding.AdapterHomeStudyFilterBinding
import com.velvavik.kittentalk.databinding.PopupHomeStudyFilterBinding

@SuppressLint("ViewConstructor")
class HomeStudyFilterPopup(
    context: Context,
    currentFilter: String,
    private val filterList: List<String>,
    private val filterAction: (String) -> Unit
) : AttachPopupView(context) {

    /**
     * Starts as currentFilter and changes on each tap. Rows are matched by plain string equality,
     * so a currentFilter that matches no entry highlights nothing.
     */
    private var selectedFilter: String = currentFilter

    override fun getImplLayoutId(): Int = R.layout.popup_home_study_filter

    override fun getMaxHeight(): Int {
        // Caps the popup at 264dp converted to pixels, so a long filter list is bounded by this
        // height rather than growing with it.
        return DimenUtils.getDp2px(264)
    }

    // Slide in from below when the popup opens above its anchor, otherwise from above
    override fun getPopupAnimator(): PopupAnimator {
        return if (isShowUpToTarget()) {
            TranslateAlphaAnimator(
                getPopupContentView(),
                animationDuration,
                PopupAnimation.TranslateAlphaFromBottom
            )
        } else {
            TranslateAlphaAnimator(
                getPopupContentView(),
                animationDuration,
                PopupAnimation.TranslateAlphaFromTop
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        val binding = PopupHomeStudyFilterBinding.bind(popupImplView)
        // The leading entry takes index 0, so filterList item i appears at position i + 1. A
        // string repeated in filterList shows up twice, and both copies highlight when selected.
        val dataList = arrayListOf<String>().apply {
            add("全部")
            addAll(filterList)
        }
        binding.filterRecycler.linear().setup {
            addType<String> {
                R.layout.adapter_home_study_filter
            }

            onBind {
                // Rows whose binding cannot be obtained are left unbound rather than failing.
                val binding = getBindingOrNull<AdapterHomeStudyFilterBinding>()
                if (binding != null) {
                    val category = getModel<String>()
                    binding.filterText.text = category
                    if (category == selectedFilter) {
                        binding.filterText.setBackgroundResource(R.drawable.home_study_filter_selected_bg_shape)
                    } else {
                        // Resetting to 0 clears any highlight a recycled row kept from an earlier
                        // selected item.
                        binding.filterText.setBackgroundResource(0)
                    }
                    binding.filterText.setDebounceClickListener {
                        // selectedFilter is updated after dismiss(), so the new highlight only
                        // appears when these rows are bound again.
                        dismiss()
                        selectedFilter = category
                        filterAction(category)
                    }
                }
            }
        }.models = dataList
        // Bring the currently selected filter to the top of the list once laid out
        binding.filterRecycler.post {
            // indexOf returns the first match or -1. On -1 no scrolling happens.
            val index = dataList.indexOf(selectedFilter)
            if (index >= 0) {
                // With index 5, the first call makes that row visible; the offset call then pins
                // it to the top edge at 0 px.
                binding.filterRecycler.scrollToPosition(index)
                (binding.filterRecycler.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index, 0)
            }
        }
    }

    companion object HomeStudyFilterPopupFactory {
        fun create(
            context: Context,
            currentFilter: String,
            filterList: List<String>,
            atView: View,
            filterAction: (String) -> Unit
        ): HomeStudyFilterPopup {
            val popupView = HomeStudyFilterPopup(
                context,
                currentFilter,
                filterList,
                filterAction
            )
            // The instance survives dismissal, background shading is on, and Bottom is the
            // preferred side. The cast is needed because asCustom returns the base popup type.
            return XPopup.Builder(context)
                .hasShadowBg(true)
                .isDestroyOnDismiss(false)
                .autoDismiss(true)
                .atView(atView)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(popupView) as HomeStudyFilterPopup
        }
    }
}
