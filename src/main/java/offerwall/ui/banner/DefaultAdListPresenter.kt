/*
 * Presenter for one tab's ad list. fetchListEntity loads the ads, tags and banners for tabSlug
 * from the repository and stores them; filterAndSort then derives the list the view shows.
 * Filtering depends on the tab slug, the selected tag and the tabs held by the pager's presenter,
 * and sorting applies the current sort type within three groups. setTabSlug must run before any
 * fetch, filtering, tab lookup or impression tracking, because tabSlug is lateinit. Subscriptions
 * collect in disposables until dispose clears them.
 */
package offerwall.ui.banner

import androidx.fragment.app.Fragment
import app.adlist.BaseViewHolder2
import app.util2.Logger
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.AdListDisplayType
import co.vellezo.offerwall.data.BannerEntity
import co.vellezo.offerwall.data.Tag
import co.vellezo.offerwall.data.source.AdRepository
import io.reactivex.disposables.CompositeDisposable
import offerwall.core.OfferWallSdk
import org.json.JSONObject

internal class DefaultAdListPresenter constructor(
    private val repository: AdRepository,
    private val view: AdListView
) : AdListPresenter {

    /**
     * Reading this before setTabSlug throws UninitializedPropertyAccessException.
     */
    private lateinit var tabSlug: String
    private var pager: app.adlist.AdListView? = null
    private var ads: List<Ad>? = null
    private var tags: List<Tag>? = null
    private var banners: List<BannerEntity>? = null
    private var sortedAds: List<Ad>? = null
    /**
     * "all" applies no tag filter, and it is the fallback when the chosen tag is missing from a
     * newly loaded tag list.
     */
    private var selectedTag: String = "all"
    private var sortType = Ad.SortType.RECOMMAND
    private var loading = false
    private var page = 0
    private val disposables = CompositeDisposable()

    private val recommendComparator = Comparator<Ad> { o1, o2 ->
        return@Comparator compareByPriority(o1, o2)
    }

    private val recentComparator = Comparator<Ad> { o1, o2 ->
        compareByStartAtDescending(o1, o2)
    }

    private val bigComparator = Comparator<Ad> { o1, o2 ->
        compareByRewardDescending(o1, o2)
    }

    private val smallComparator = Comparator<Ad> { o1, o2 ->
        compareByRewardAscending(o1, o2)
    }

    init {
        // Registers itself with the view as soon as it is constructed.
        view.presenter = this
    }

    private fun onListLoaded(ads: List<Ad>, tags: List<Tag>, banners: List<BannerEntity>) {
        // The view is cast to Fragment here. Results that arrive after the fragment is detached
        // are dropped without updating any state.
        if (!(view as Fragment).isAdded) {
            return
        }
        setTags(tags)
        // Keeps the current tag if the new tags still contain its slug; otherwise it resets to
        // "all".
        if (!hasSelectedTag(tags)) {
            setSelectedTag("all")
        }
        setAds(ads)
        setBanners(banners)
        filterAndSort()
    }

    override fun getTags(): List<Tag>? {
        return tags
    }

    fun getBanners(): List<BannerEntity>? {
        return banners
    }

    override fun getAds(): List<Ad>? {
        return ads
    }

    override fun getSortedAds(): List<Ad>? {
        return sortedAds
    }

    override fun filterAndSort() {
        var filteredAds = getAds() ?: mutableListOf()
        val filteredTabs = (pager?.getPresenter() as BaseViewHolder2?)?.tabs
        // When the pager's tabs are unknown or number other than one, the "all" tab keeps only ads
        // flagged showOnAllTab.
        if ((filteredTabs == null || filteredTabs.size != 1)
            && tabSlug == "all"
        ) {
            filteredAds = filteredAds.filter { ad -> ad.showOnAllTab() }
        }

        val selectedTag = getTags()?.firstOrNull { tag -> tag.slug == this.selectedTag }

        // A selected slug that matches no loaded tag applies no filter. The "all" tag keeps every
        // ad, and any other tag keeps only ads whose tagIds contain that tag's id.
        if (selectedTag != null) {
            filteredAds = filteredAds.filter { ad ->
                run {
                    return@filter selectedTag.slug == "all" || ad.tagIds.contains(
                        selectedTag.id
                    )
                }
            }
        }

        // With exactly one tab, the showOnAllTab filter depends on the selected tag being "all",
        // whatever the tab slug is.
        if (filteredTabs != null && filteredTabs.size == 1 && this.selectedTag == "all") {
            filteredAds = filteredAds.filter { ad -> ad.showOnAllTab() }
        }

        // Non-null only when the tab matching tabSlug has the BRAND display type; otherwise the
        // view receives null.
        val bannerEntity =
            filteredTabs?.firstOrNull { tab -> tab.slug == tabSlug && tab.adListDisplayTypeId == AdListDisplayType.BRAND }?.viewItems?.toBrandBannerEntity()

        val sortComparator = when (sortType) {
            Ad.SortType.RECOMMAND -> recommendComparator
            Ad.SortType.RECENT -> recentComparator
            Ad.SortType.BIG -> bigComparator
            Ad.SortType.SMALL -> smallComparator
        }

        // Attendable ads first, then unattendable ones, then completed ones
        val allSortedAds = ArrayList<Ad>()
        // Each group is sorted on its own. For example, a completed ad with the highest priority
        // still comes after every uncompleted ad.
        allSortedAds.addAll(filteredAds.filter { !it.isCompleted && it.isAttendable }
            .sortedWith(sortComparator))
        allSortedAds.addAll(filteredAds.filter { !it.isCompleted && !it.isAttendable }
            .sortedWith(sortComparator))
        allSortedAds.addAll(filteredAds.filter { it.isCompleted }.sortedWith(sortComparator))

        setSortedAds(allSortedAds)
        view.showListData(
            getSortedAds(),
            getTags(),
            getBanners() ?: emptyList(),
            bannerEntity
        )
    }

    override fun getPage(): Int {
        return page
    }

    fun getPager(): app.adlist.AdListView? {
        return pager
    }

    override fun getSelectedTag(): String {
        return selectedTag
    }

    override fun dispose() {
        disposables.clear()
    }

    override fun reload() {
        // Re-fetches the list; filters and sort type are kept and applied again when the results
        // arrive.
        fetchListEntity()
    }

    override fun isLoading(): Boolean {
        return loading
    }

    override fun openAd(ad: Ad) {
        // Requires a pager whose presenter is a BaseViewHolder2; otherwise the cast throws.
        val presenter = (pager?.getPresenter() as BaseViewHolder2)
        presenter.openAd(
            ad,
            tabSlug,
            selectedTag
        )
    }

    override fun trackImpression(ad: Ad) {
        // Queued once per ad until the next send; the list's tab and tag go with it.
        val impression = JSONObject()
        impression.put("id", ad.id)
        impression.put("tab_slug", tabSlug)
        impression.put("tag_slug", selectedTag)
        // getOrPut keeps an entry that is already queued, so a repeat call for the same ad leaves
        // the earlier tab and tag slugs in place.
        OfferWallSdk.pendingImpressions.getOrPut(ad.id) { impression }
    }

    override fun setSortType(sortType: Ad.SortType) {
        // Only stores the value; the list changes the next time filterAndSort runs.
        this.sortType = sortType
    }

    override fun onResume() {
    }

    fun fetchListEntity() {
        // Stays true until the stream ends; doFinally resets it on success, on error or on
        // disposal.
        loading = true
        val disposable = repository
            .getListEntity(tabSlug)
            .doFinally { loading = false }
            .subscribe(
                { listEntity -> onListLoaded(listEntity.ads, listEntity.tags, listEntity.banners) },
                { throwable -> ErrorLogger(throwable) }
            )
        // Tracked so that dispose can cancel a pending load. clear() leaves the composite usable
        // for later fetches.
        disposables.add(disposable)
    }

    override fun setPage(page: Int) {
        this.page = page
    }

    fun setAds(ads: List<Ad>) {
        this.ads = ads
    }

    fun setBanners(banners: List<BannerEntity>) {
        this.banners = banners
    }

    fun setSortedAds(sortedAds: List<Ad>) {
        this.sortedAds = sortedAds
    }

    fun setPager(pager: app.adlist.AdListView?) {
        this.pager = pager
    }

    override fun setSelectedTag(tag: String) {
        this.selectedTag = tag
    }

    override fun getSortType(): Ad.SortType {
        return sortType
    }


    override fun getTabSlug(): String {
        return tabSlug
    }

    fun setTabSlug(slug: String) {
        this.tabSlug = slug
    }

    fun setTags(tags: List<Tag>) {
        this.tags = tags
    }

    /**
     * Matches by slug only.
     */
    fun hasSelectedTag(tags: List<Tag>): Boolean {
        return tags.any { tag -> tag.slug == this.selectedTag }
    }

    companion object {

        /**
         * Higher priority comes first. For example, priorities 5 and 2 sort as 5 and then 2.
         */
        private fun compareByPriority(o1: Ad, o2: Ad) = o2.priority.compareTo(o1.priority)

        private fun compareByRewardAscending(o1: Ad, o2: Ad) = o1.reward.compareTo(o2.reward)

        private fun compareByRewardDescending(o1: Ad, o2: Ad) = o2.reward.compareTo(o1.reward)

        /**
         * Sorting by RECENT throws NullPointerException if any ad being compared has a null
         * startAt.
         */
        private fun compareByStartAtDescending(o1: Ad, o2: Ad) = o2.startAt!!.compareTo(o1.startAt!!)

    }

    /**
     * Logs only the throwable's message; the view is not notified, and doFinally still clears
     * loading.
     */
    private object ErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            Logger.error(throwable.message)
        }
    }

}
