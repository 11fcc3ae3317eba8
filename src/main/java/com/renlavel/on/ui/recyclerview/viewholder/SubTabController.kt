/*
 * Keeps a grid of tab buttons in step with a sub-tab entity. bindTabs hides the grid for fewer
 * than two tabs. Otherwise it stores the entity through updateThemeColors and then either restyles
 * the existing buttons or rebuilds them with one equal-width column per tab. A tap records the
 * selected position on the shared entity, restyles every button, reports the new category index
 * and sends a select-promotion event. The entity stored here is the state that later binds and
 * click handlers read.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.gridlayout.widget.GridLayout
import app.list.addViews
import app.list.setDescriptionIfNotBlank
import app.list.setPretendardFont
import app.util.ColorResolver
import util.orZero
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.converter.converters.DSearch05SubTabEntity
import com.renlavel.on.ui.view.ButtonGroupGridLayout
import com.renlavel.on.ui.view.TabButton

class SubTabController(
	private val tabContainer: ButtonGroupGridLayout
) {
	private val inflaterLazy = lazy { LayoutInflater.from(tabContainer.context) }
	private val inflater by inflaterLazy
	private var subTabEntity: DSearch05SubTabEntity? = null
	/**
	 * Color resource used as the background tint of the selected button, taken from the mall
	 * color.
	 */
	private var textColor: Int = R.color.black1
	private var backgroundColor: Int = R.color.lightgray10

	fun bindTabs(data: DSearch05SubTabEntity?) {
		val newTabList = data?.tabList.orEmpty()
		val newTabCount = newTabList.size

		// An early return here leaves the previously stored entity in place.
		if (newTabCount < 2) {
			tabContainer.visibility = View.GONE
			return
		}

		// Captured before updateThemeColors replaces the stored entity, so the old and new lists
		// can be compared.
		val previousTabList = subTabEntity?.tabList
		updateThemeColors(data)

		subTabEntity ?: return

		// 앱 테마에 따른 탭 리스트 배경 색상 선택
		tabContainer.apply {
			if (visibility != View.VISIBLE) {
				visibility = View.VISIBLE
			}

			setBackgroundColor(
				ContextCompat.getColor(context, backgroundColor)
			)

			// With the same tabs the existing buttons are kept and only the selection is
			// redrawn from selectedTabPosition; their text is not rewritten. Otherwise the grid is
			// rebuilt with one column per tab, so all tabs share one row.
			if (childCount > 0 && childCount == newTabCount && previousTabList == newTabList) {
				refreshSelection()
			} else {
				removeAllViews()
				// One column per tab keeps all tabs on a single row. For example, 3 tabs give 3
				// columns.
				columnCount = newTabCount
				createTabButtons()?.let { addViews(it) }
			}
		}
	}

	/**
	 * Inflates without attaching, applies the grid params, then runs the caller's setup block on
	 * the new button.
	 */
	private fun createTabButton(rootView: TabButton.() -> Unit) : TabButton {
		val tabButton = inflater.inflate(
			R.layout.view_search_ranking_tab_item,
			tabContainer,
			false
		) as TabButton

		tabButton.layoutParams = createTabLayoutParams()
		rootView(tabButton)

		return tabButton
	}

	private fun createTabButtons(): List<TabButton>? {
		return subTabEntity?.tabList?.mapIndexed { index, tab ->
			createTabButton {
				apply {
					isChecked = tab.isSelected
					text = tab.tabName
					setDescriptionIfNotBlank(tab.tabName)
					setOnClickListener {
						// Saving the position on the entity lets refreshSelection restore it when
						// the same tabs are bound again.
						subTabEntity?.selectedTabPosition = index
						updateSelection(selectedTab = index, entity = subTabEntity)

						subTabEntity?.let { entity ->

							entity.onMainCategoryChanged(
								position = with(SearchCategoryUtils) { entity.getSelectedTabCategories()?.indexOfSelectedCategory() }.orZero()
							)
						}
						with (LotteScreenFA.Builder()){
							setContextForBuilder(this@apply.context)
							setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
							setModuleJsonObj(subTabEntity?.moduleAnalysisJsonData)
							setContentJsonObj(tab.moduleContentAnalysisJsonData)
							build().sendFirebaseEvent()
						}
					}

					// Applies the initial look from the tab's isSelected flag.
					applyTabState(this, isChecked)
				}
			}
		}
	}

	private fun applyTabState(button: TabButton, isSelected: Boolean) {
		button.setChecked(isSelected)
		// Unselected buttons lose the tint, and only the selected one takes the mall color.
		button.backgroundTintList = if (isSelected) ContextCompat.getColorStateList(button.context, textColor) else null
		button.setPretendardFont(if (isSelected) Typeface.BOLD else Typeface.NORMAL)
		button.setTextColor(
			ContextCompat.getColor(button.context, if (isSelected) R.color.white1 else R.color.black1)
		)
	}

	/**
	 * Width 0 with a column weight of 1 makes the columns share the row equally. For example, four
	 * tabs each take a quarter.
	 */
	private fun createTabLayoutParams(): GridLayout.LayoutParams = GridLayout.LayoutParams(
		GridLayout.spec(GridLayout.UNDEFINED),
		GridLayout.spec(GridLayout.UNDEFINED, 1f)
	).apply {
		width = 0
	}

	private fun updateSelection(selectedTab: Int, entity: DSearch05SubTabEntity?) {
		// Expects a button at every index of the entity's tab list.
		entity?.tabList?.forEachIndexed { index, _ ->
			applyTabState(tabContainer.getTabButtonAt(index), selectedTab == index)
		}
	}

	private fun updateThemeColors(entity: DSearch05SubTabEntity?) {
		// Colors are recomputed only when the mall number changes. Mall "2" gives a white
		// background and any other mall gives lightgray10. A mall with no resolved color falls
		// back to black1.
		if (subTabEntity?.getMallNumber() != entity?.getMallNumber()) {

			textColor = ColorResolver.getMallColor(entity?.getMallNumber()) ?: R.color.black1
			backgroundColor = when (entity?.getMallNumber()) {
				"2" -> R.color.white1
				else -> R.color.lightgray10
			}
		}
		// The entity is stored even when the mall is unchanged.
		subTabEntity = entity
	}

	private fun refreshSelection() {
		subTabEntity?.let { entity ->
			if (entity.tabList.size < 2) return
			updateSelection(entity.selectedTabPosition, entity = entity)
		}
	}
}

/** The mall the tabs belong to; every tab of a d_search_05 row carries the same mall number. */
private fun DSearch05SubTabEntity.getMallNumber(): String? = tabList.firstOrNull()?.mallNo
