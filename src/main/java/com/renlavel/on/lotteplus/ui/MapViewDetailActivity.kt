/*
 * Shows nearby partner stores as pins on a map with a pager of banners for the selected store.
 * onCreate sets the start position, observes the view model, and requests store data; each
 * store-list result goes through initView, which draws either an empty state or the pins and first
 * banner set. A pin's tag is its index in mStoreData, or -1 for the user's own pin, so a selection
 * can be mapped back to its store's banners. The "my location" and "refresh" buttons re-request
 * data around the device position or the map centre, and both set the zoom level used when pins
 * are redrawn.
 */
package com.renlavel.on.lotteplus.ui

import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.location.LocationResult
import com.renlavel.on.R
import com.renlavel.on.main.activity.BaseInjectActivity
import com.renlavel.on.databinding.ActivityDetailMapviewBinding
import app.injection.ViewModelFactory
import app.di2.ConfigPrefStore as ConfigValue
import com.renlavel.on.location.CustomFusedLocationRequest
import com.renlavel.on.lotteplus.recyclerview.viewholder.AffiliateEventInfoMapViewHolder
import com.renlavel.on.lotteplus.retrofit.model.BannerO4Omodule07
import com.renlavel.on.lotteplus.retrofit.model.DataO4Omodule07
import com.renlavel.on.lotteplus.retrofit.model.O4Omodule07Dt
import com.renlavel.on.lotteplus.viewmodel.LottePlusViewModel
import javax.inject.Inject
import net.daum.mf.map.api.CalloutBalloonAdapter
import net.daum.mf.map.api.MapPOIItem
import net.daum.mf.map.api.MapPoint
import net.daum.mf.map.api.MapView

class MapViewDetailActivity : BaseInjectActivity(), MapView.POIItemEventListener {

    /**
     * A tag of -1 marks the user's own pin, so the range check keeps that pin from changing the
     * pager; getOrNull guards against a tag left from an older, longer list.
     */
    override fun onPOIItemSelected(mapView: MapView?, mapPOIItem: MapPOIItem?) {
        if (null != mapPOIItem) {
            val nPosition = mapPOIItem.tag
            if (0 <= nPosition) {
                val data = mStoreData.getOrNull(nPosition)
                settingPager(data?.bannerList)
            }
        }
    }

    override fun onCalloutBalloonOfPOIItemTouched(
        mapView: MapView?,
        mapPOIItem: MapPOIItem?
    ) {
    }

    override fun onCalloutBalloonOfPOIItemTouched(
        mapView: MapView?,
        mapPOIItem: MapPOIItem?,
        buttonType: MapPOIItem.CalloutBalloonButtonType?
    ) {
    }

    override fun onDraggablePOIItemMoved(
        mapView: MapView?,
        mapPOIItem: MapPOIItem?,
        mapPoint: MapPoint?
    ) {
    }

    inner class CustomCalloutBalloonAdapter : CalloutBalloonAdapter {
        /**
         * One balloon view is inflated per adapter and reused for every pin, so each call must
         * reset every field it sets.
         */
        private var mCalloutBalloon: View? =
            layoutInflater.inflate(R.layout.custom_callout_balloon, null)

        // 말풍선 안에 들어갈 view를 설정하고 반환한다. 이 뷰는 실제 화면에 그려진다.
        override fun getCalloutBalloon(poiItem: MapPOIItem): View? {
            // 가져온 아이템 정보 중 가게 이름과 거리를 setting한다.
            // 콜아웃 말풍선을 클릭시 나타나는 정보
            if (0 > poiItem.tag) return null

            // The cast relies on setPinMaker always storing the balloon Triple of name, distance
            // and logo type as the user object.
            val data = poiItem.userObject as Triple<String, String, String>
            val strType = data.third

            (mCalloutBalloon?.findViewById<View>(R.id.ll_balloon_layout) as LinearLayout).setBackgroundResource(
                getStoreLogo(strType).second
            )

            (mCalloutBalloon?.findViewById<View>(R.id.tv_store_name) as TextView).text = data.first

            // Visibility is reset before the check below because the reused view may still be
            // hidden from a pin without a distance.
            val distance = (mCalloutBalloon?.findViewById<View>(R.id.tv_distance) as TextView).apply {
                visibility = View.VISIBLE
            }
            distance.text = data.second
            if (data.second.isNullOrEmpty()) {
                distance.visibility = View.GONE
            }

            return mCalloutBalloon
        }

        // 클릭했을 때 스타일을 변경할 수 있다.
        // 콜아웃 말풍선을 클릭시 나타나는 정보
        override fun getPressedCalloutBalloon(poiItem: MapPOIItem): View? {
            // Returning null keeps no separate pressed style.
            return null
        }
    }

    /**
     * Shared list that the observer refills, pins index into, and onPOIItemSelected reads; it is
     * replaced as a whole on each data result.
     */
    val mStoreData = mutableListOf<DataO4Omodule07>()
    var mMyPositionLat: Double = 0.0
    var mMyPositionLong: Double = 0.0
    /**
     * Zoom level for the next showMapAll; the buttons store a clamped map zoom here before
     * requesting data, so it is in place when the pins are redrawn.
     */
    var zoomLevel = 4

    @Inject
    lateinit var configValue: ConfigValue

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var mViewModel: LottePlusViewModel
    private lateinit var binding: ActivityDetailMapviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailMapviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(LottePlusViewModel::class.java)
        /* 제휴 스토어 정보*/
        mViewModel.mStoreMap.observe(this, object : Observer<O4Omodule07Dt> {
            // Runs for every store-list result, whether from the initial request or from either
            // button, and always ends the loading indicator started by those callers.
            override fun onChanged(data: O4Omodule07Dt) {
                binding.loadingProgress.stopLoadingProgress()
                val dt = data?.data
                // Clearing first means a null data list leaves mStoreData empty, so initView shows
                // the empty state instead of stale pins.
                mStoreData.clear()
                if (dt != null) {
                    mStoreData.addAll(dt)
                }
                initView()
            }
        })

        mViewModel.mAddressData.observe(this, object : Observer<String?> {
            override fun onChanged(value: String?) {
                if (!value.isNullOrEmpty()) {
                    // Null or empty addresses, such as a missing intent extra, leave the label's
                    // existing text unchanged.
                    binding?.tvMapHere?.text = "내위치 ($value)"
                }
            }
        })

        val latI = intent.getStringExtra("com.renlavel.on.EXTRA_MY_LATI")
        val longI = intent.getStringExtra("com.renlavel.on.EXTRA_MY_LONG")
        val addrI = intent.getStringExtra("com.renlavel.on.EXTRA_MY_ADDR")

        // 위치 정보가 없으면 기본 좌표 사용
        mMyPositionLat = latI?.toDoubleOrNull() ?: 37.5125
        mMyPositionLong = longI?.toDoubleOrNull() ?: 127.102778

        // Feeds the intent address through the same LiveData the address request later updates, so
        // the label has a single path.
        mViewModel.mAddressData.value = addrI

        binding.ivClose.setOnClickListener {
            finish()
        }

        binding.tvMapHere.setOnClickListener {
            /* GPS 상태 체크*/
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // With the GPS provider off, only an informational dialog is shown and no loading
            // indicator is started.
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                setDialog(getString(R.string.os_gps_check_txt)).show()
                return@setOnClickListener
            }

            binding.loadingProgress.startLoadingProgress()

            val configValue = ConfigValue(this)
            val customFusedLocationRequest = CustomFusedLocationRequest(this, configValue)
            customFusedLocationRequest.setOnLocationRequest(object :
                CustomFusedLocationRequest.CustomLocationListener {
                override fun OnLocationReuest(locationRequest: LocationResult) {
                    // A result without a location is ignored and the listener keeps waiting.
                    val lastLocation = locationRequest.lastLocation ?: return
                    mMyPositionLat = lastLocation.latitude
                    mMyPositionLong = lastLocation.longitude

                    // Updates stop after the first usable fix, so one tap gives one refresh.
                    customFusedLocationRequest.destroyLocation()
                    zoomLevel = binding?.mapView?.zoomLevel ?: 4
                    // Zoom levels above 6 fall back to 4: a current zoom of 9 becomes 4, while 5
                    // stays 5.
                    zoomLevel = if (6 < zoomLevel) 4 else zoomLevel //나의 위치 줌레벨

                    mViewModel.requestMapRefreshData(
                        mMyPositionLat.toString(),
                        mMyPositionLong.toString()
                    )
                    // The address result reaches tvMapHere through the mAddressData observer.
                    mViewModel.requestKakaoAddress(
                        getString(R.string.kakao_rest_key),
                        mMyPositionLat.toString(),
                        mMyPositionLong.toString()
                    )
                }

            })
            customFusedLocationRequest.startFusedLocation()
        }

        binding.tvRefresh.setOnClickListener {
            binding.loadingProgress.startLoadingProgress()
            // Refresh searches around the visible map centre, but the user's pin and the
            // recentring in showMapAll still use the stored own position.
            val geoPoint = binding?.mapView?.mapCenterPoint?.mapPointGeoCoord

            val centerLat = geoPoint?.latitude ?: 0.0
            // If the centre cannot be read, 0.0 is sent for both coordinates.
            val centerLong = geoPoint?.longitude ?: 0.0

            zoomLevel = binding?.mapView?.zoomLevel ?: 4
            zoomLevel = if (6 < zoomLevel) 4 else zoomLevel
            mViewModel.requestMapRefreshData(centerLat.toString(), centerLong.toString())
        }

        binding.loadingProgress.startLoadingProgress()
        // Initial load around the intent position or the default coordinates; its result arrives
        // in the mStoreMap observer.
        mViewModel.requestMapRefreshData(mMyPositionLat?.toString(), mMyPositionLong?.toString())
    }

    /**
     * Returns the builder, so callers must call show; the positive button only dismisses.
     */
    internal fun setDialog(msg: String): AlertDialog.Builder = AlertDialog.Builder(this)
        .setMessage(msg)
        .setPositiveButton(getString(R.string.common_001)) { _, _ -> }

    fun initView() {
        // Empty state: only the user's pin is drawn, centred on its icon, with no balloon.
        if (mStoreData.isNullOrEmpty()) {
            binding.mapView.removeAllPOIItems()
            binding.llNoneData.visibility = View.VISIBLE
            binding.vBottomGradient.background =
                ContextCompat.getDrawable(this, R.drawable.bg_gradient_black_alpha)
            binding.vBottomGradient.alpha = 0.2f
            binding.viewPager.isVisible = false
            setPinMaker(
                -1,
                mMyPositionLat.toDouble(),
                mMyPositionLong.toDouble(),
                0.5f,
                0.5f,
                Triple("내위치", "", "")
            )
        } else {
            binding.llNoneData.visibility = View.GONE
            binding.vBottomGradient.background =
                ContextCompat.getDrawable(this, R.drawable.bg_gradient_lightgray)
            binding.vBottomGradient.alpha = 1f
            binding.viewPager.isVisible = true
            setMapView(mStoreData)
            // The pager starts with the first store's banners, matching the pin showMapAll
            // selects.
            val data = mStoreData.getOrNull(0)
            settingPager(data?.bannerList)
        }
    }

    fun setMapView(dataSet: List<DataO4Omodule07>?) {
        binding.mapView.removeAllPOIItems()
        if (dataSet.isNullOrEmpty()) return

        // The adapter and listener are set again on each redraw; each new adapter inflates its own
        // balloon view.
        binding.mapView.setCalloutBalloonAdapter(CustomCalloutBalloonAdapter())
        binding.mapView.setPOIItemEventListener(this@MapViewDetailActivity)

        createMapPinMaker(dataSet)
        showMapAll()
    }

    fun showMapAll() {
        val center = MapPoint.mapPointWithGeoCoord(mMyPositionLat, mMyPositionLong)
        binding.mapView.setMapCenterPoint(center, true)

        binding.mapView.setZoomLevel(zoomLevel, true)
        // Index 1 is read because createMapPinMaker adds the user's pin first and then at least
        // one store pin, since setMapView returns early on an empty list.
        val mapPOIItem = binding.mapView.poiItems[1]
        binding.mapView.selectPOIItem(mapPOIItem, true)
    }

    fun createMapPinMaker(dataSet: List<DataO4Omodule07>) {
        if (dataSet.isNullOrEmpty()) return
        //내위치
        setPinMaker(
            -1,
            mMyPositionLat.toDouble(),
            mMyPositionLong.toDouble(),
            0.5f,
            0.5f,
            Triple("내위치", "", "")
        )

        val size = dataSet.size

        // Loop index i becomes the pin tag; setMapView is called with mStoreData, so the tag
        // matches the index onPOIItemSelected looks up.
        for (i in 0 until size) {
            val item = dataSet[i]
            val lat = item.lttdVal?.toDoubleOrNull() ?: 0.0
            // Unparseable or missing coordinates become 0.0.
            val long = item.lngtdVal?.toDoubleOrNull() ?: 0.0
            var logoType = item.oflnAfflCd ?: ""

            /**
             * 롯데마트(LTMT) 상품 strKndCd= 23 인 경우 장난감도서관 코드(TOY) 변경
             * 장난감도서관 카운트(typToysRusCnt)가 0보다 큰 경우도 TOY 로 변경
             */
            logoType = if (logoType == "LTMT" && item.strKndCd == "23") {
                "TOY"
            } else if ((item.typToysRusCnt ?: 0) > 0) {
                "TOY"
            } else {
                logoType
            }

            // The balloon title joins category and store name with a space, so two missing values
            // still give " ".
            val categoryName = item.strKndCdText ?: ""
            val storeName = item.strNm ?: ""
            val strNm = categoryName + " " + storeName
            val distance = item.distance ?: ""
            setPinMaker(i,lat, long, strBalloonDt = Triple(strNm, distance, logoType))
        }
    }

    fun setPinMaker(
        nPosition: Int,
        dLat: Double,
        dLong: Double,
        fAnchorX: Float = 0.5f,
        fAnchorY: Float = 1.0f,
        strBalloonDt: Triple<String, String, String> // 아이템명, 거리, 로고타입
    ) {
        val center = MapPoint.mapPointWithGeoCoord(dLat, dLong)
        val poiital = MapPOIItem().apply {
            // Tag -1 is the user's own pin; balloons and selection handling skip negative tags.
            tag = nPosition // onPOIItemSelected 에서 접근 필요
            itemName = strBalloonDt.first
            userObject = strBalloonDt
            mapPoint = center
            markerType = MapPOIItem.MarkerType.CustomImage // 마커타입을 커스텀 마커로 지정
            // The user's pin never opens a balloon and uses its own image in place of any store
            // logo.
            if (nPosition == -1) isShowCalloutBalloonOnTouch = false
            customImageResourceId = getStoreLogo(strBalloonDt.third).first
            if (nPosition == -1) customImageResourceId = R.drawable.img_source_my_position
        }
        poiital.isCustomImageAutoscale = false      // hdpi, xhdpi 등 안드로이드 플랫폼의 변경에 대응
        // Store pins default to anchor (0.5, 1.0), so the bottom centre of the image sits on the
        // coordinate; the user's pin passes (0.5, 0.5) to centre its icon.
        poiital.setCustomImageAnchor(fAnchorX, fAnchorY) //앵커 포인트 조절
        binding?.mapView?.addPOIItem(poiital)
        // Each pin recentres the map without animation, so after a loop the centre rests on the
        // last pin until showMapAll moves it back to the user.
        binding?.mapView?.setMapCenterPoint(center, false)
    }

    fun getStoreLogo(strType: String?): Pair<Int, Int> {
        // Returns a pair of pin image and balloon background; empty or unknown types give (0, 0),
        // so such pins and balloons get no custom image or background from here.
        if (strType.isNullOrEmpty()) return Pair(0, 0)
        when (strType) {
            "K7" -> { // repDrawableRes, backgroudRes
                return Pair(
                    R.drawable.pay_smartpick_pin_seven_eleven,
                    R.drawable.o4o_07_textbox_green
                )
            }
            "LR" -> {
                return Pair(R.drawable.pay_smartpick_pin_lotteria, R.drawable.o4o_07_textbox_red)
            }
            "TOY" -> {
                return Pair(R.drawable.pay_smartpick_pin_toy, R.drawable.o4o_07_textbox_blue)
            }
            "GRS" -> {
                return Pair(R.drawable.pay_smartpick_pin_onetime, R.drawable.o4o_07_textbox_lightblue)
            }
            "LC" -> {
                return Pair(R.drawable.pay_smartpick_pin_cinema, R.drawable.o4o_07_textbox_red)
            }
            "LD" -> {
                return Pair(R.drawable.pay_smartpick_pin_himart, R.drawable.o4o_07_textbox_red)
            }
        }

        return Pair(0, 0)
    }

    fun settingPager(dataSet: List<BannerO4Omodule07>?) {
        // A null or empty banner list returns early, so the pager keeps showing the previous
        // store's banners.
        if (dataSet.isNullOrEmpty()) return
        val pagerAdapter =
            AffiliateEventInfoMapViewHolder.AffiliateInfoPagerAdapter(dataSet, this)
        binding.viewPager.adapter = pagerAdapter
        // The indicator is attached again because a new adapter replaces the old one on every
        // call.
        binding.pageIndicator.attachTo(binding.viewPager)
    }
}
