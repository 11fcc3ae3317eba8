/*
 * Holds the display and tracking data for one content item as a flat set of public mutable fields.
 * Each field has a final getter and setter that read or write it directly, with no checks or
 * conversion. The class is abstract but declares no abstract methods, so it can only be
 * instantiated through a subclass. No field depends on another, so callers fill in what they need.
 * Every other reference field stays null, and position stays 0.
 */
package app.detail;

import app.link.DateRangeChecker;
import com.renlavel.on.analytics.ImpressionTracker;
import kotlin.jvm.functions.Function3;

import java.util.Map;

/**
 * The fields are public and the accessors add no logic, so writing a field directly and calling
 * its setter give the same result.
 */
public abstract class ContentRecord {
    public String badge;
    public String brand;
    public String caption;
    public String category;
    public String contentId;
    /**
     * Only stored here and no method in this class consults it, so any date-range decision is made
     * by whoever reads it through getDateRange.
     */
    public DateRangeChecker dateRange;
    public String description;
    public String discountText;
    /**
     * A boxed Long, so null means unset, and unboxing a null endTime into a primitive long throws
     * NullPointerException.
     */
    public Long endTime;
    public String extraText;
    public String footerText;
    public String headerText;
    public String iconUrl;
    public String imageUrl;
    /**
     * A raw Map with no key or value types, so reads need casts, and a wrong cast fails only at
     * runtime with ClassCastException.
     */
    public Map extras;
    public ImpressionTracker impressionTracker;
    public String label;
    /**
     * latitude and longitude are set by separate setters, so one can be non-null while the other
     * is null, and no coordinate range is enforced on either.
     */
    public Double latitude;
    public String linkUrl;
    public Double longitude;
    /**
     * score and maxScore are independent nullable Doubles, and nothing keeps score at or below
     * maxScore.
     */
    public Double maxScore;
    public String pageKey;
    public String primaryText;
    public String priceText;
    /**
     * A nullable Integer, so null and 0 stay distinct, unlike position, which is a primitive int.
     */
    public Integer rank;
    /**
     * rating and reviewCount are kept as text exactly as given, so any numeric parsing is left to
     * the reader.
     */
    public String rating;
    public String reviewCount;
    /**
     * A raw Kotlin three-argument function whose argument and return types are not fixed here, so
     * a caller invoking it must pass what the stored function expects.
     */
    public Function3 renderer;
    public Double score;
    public String secondaryText;
    public String shareUrl;
    public String status;
    public String subtitle;
    public String subLabel;
    public String tag;
    public String thumbnailUrl;
    public String title;
    public String type;
    /**
     * Same boxed-null rule as endTime; nothing checks that startTime comes before endTime or where
     * updateTime falls.
     */
    public Long updateTime;
    public Long startTime;
    /**
     * Primitive int defaulting to 0, so a record whose position was never set cannot be told apart
     * from one at position 0.
     */
    public int position;

    public final String getCaption() {
        return this.caption;
    }

    public final void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public final String getBadge() {
        return this.badge;
    }

    public final void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public final String getHeaderText() {
        return this.headerText;
    }

    public final void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public final DateRangeChecker getDateRange() {
        return this.dateRange;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final Double getMaxScore() {
        return this.maxScore;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final Integer getRank() {
        return this.rank;
    }

    public final String getStatus() {
        return this.status;
    }

    public final Double getScore() {
        return this.score;
    }

    public final String getLabel() {
        return this.label;
    }

    public final Long getUpdateTime() {
        return this.updateTime;
    }

    public final Long getStartTime() {
        return this.startTime;
    }

    public final String getContentId() {
        return this.contentId;
    }

    public final String getCategory() {
        return this.category;
    }

    public final void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
    }

    public final void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public final void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    public final void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * Accepts any int, including negatives, and cannot clear the value to null.
     */
    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setRenderer(Function3 renderer) {
        this.renderer = renderer;
    }

    public final void setPageKey(String pageKey) {
        this.pageKey = pageKey;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public final void setSubLabel(String subLabel) {
        this.subLabel = subLabel;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getPrimaryText() {
        return this.primaryText;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getExtraText() {
        return this.extraText;
    }

    public final void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public final String getSecondaryText() {
        return this.secondaryText;
    }

    public final void setBrand(String brand) {
        this.brand = brand;
    }

    public final String getLinkUrl() {
        return this.linkUrl;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns null when no renderer was set, so check before invoking.
     */
    public final Function3 getRenderer() {
        return this.renderer;
    }

    /**
     * Stores the caller's map reference itself, so later changes made through that map are visible
     * through getExtras, and the reverse.
     */
    public final void setExtras(Map map) {
        this.extras = map;
    }

    public final String getPageKey() {
        return this.pageKey;
    }

    public final void setReviewCount(String reviewCount) {
        this.reviewCount = reviewCount;
    }

    public final String getType() {
        return this.type;
    }

    public final void setRating(String rating) {
        this.rating = rating;
    }

    public final String getShareUrl() {
        return this.shareUrl;
    }

    public final void setImpressionTracker(ImpressionTracker impressionTracker) {
        this.impressionTracker = impressionTracker;
    }

    public final String getSubLabel() {
        return this.subLabel;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final void setDiscountText(String discountText) {
        this.discountText = discountText;
    }

    public final String getBrand() {
        return this.brand;
    }

    public final void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public final String getTag() {
        return this.tag;
    }

    public final void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public final Long getEndTime() {
        return this.endTime;
    }

    public final void setCaption(String caption) {
        this.caption = caption;
    }

    /**
     * Returns the stored reference, not a copy, so callers can change the record's extras through
     * it; null if never set.
     */
    public final Map getExtras() {
        return this.extras;
    }

    public final void setBadge(String badge) {
        this.badge = badge;
    }

    public final String getReviewCount() {
        return this.reviewCount;
    }

    public final void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public final String getRating() {
        return this.rating;
    }

    /**
     * Replaces any earlier checker; passing null clears it.
     */
    public final void setDateRange(DateRangeChecker dateRangeChecker) {
        this.dateRange = dateRangeChecker;
    }

    public final ImpressionTracker getImpressionTracker() {
        return this.impressionTracker;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setMaxScore(Double maxScore) {
        this.maxScore = maxScore;
    }

    public final String getFooterText() {
        return this.footerText;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final String getPriceText() {
        return this.priceText;
    }

    /**
     * Accepts null, which clears the rank.
     */
    public final void setRank(Integer num) {
        this.rank = num;
    }

    public final String getDiscountText() {
        return this.discountText;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final Double getLatitude() {
        return this.latitude;
    }

    /**
     * No range or NaN check is made, so any Double, including null, is stored as is.
     */
    public final void setScore(Double score) {
        this.score = score;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    /**
     * Overwrites the previous label, and null is allowed.
     */
    public final void setLabel(String label) {
        this.label = label;
    }
}
