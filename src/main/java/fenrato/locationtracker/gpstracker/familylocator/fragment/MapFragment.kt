package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.m_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import javax.inject.Inject
import kotlinx.coroutines.launch
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.activity.ActionClickListener
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivity
import fenrato.locationtracker.gpstracker.familylocator.activity.ViewClickDispatcher
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.MainVm
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.MapVm
import fenrato.locationtracker.gpstracker.familylocator.utils.RateFrom
import fenrato.locationtracker.gpstracker.familylocator.view.LocatingUserListView
import app.location.AppLogger
import app.location.AppRateManager
import app.location.CoordinateConverter
import app.location.IconColorHelper
import app.location.LocationFilter
import app.location.LocationSettings
import app.location.LocationUpdater
import app.location.ResolutionCallback
import app.location.SyncStatusChecker
import app.dao.AppPreferences
import app.dao.ConfigFlags
import app.dao.FeatureFlags
import app.dialog.ShareInviteDialog
import ui.binding.FragmentMapBinding
import app.avatar.clearSavedStateValue
import app.avatar.collectViewRepeatStart
import app.avatar.AvatarGenerator.createAvatarBitmap
import app.avatar.getSavedStateValue
import app.avatar.navigateWithArgs
import app.model.Selection
import ads2.PrivacyManager
import app.maps.stub.CameraMoveStartedStub
import app.maps.stub.MarkerClickListenerStub
import app.ui.listeners.ClickDispatcher
import locationlist.ClickListener
import dialog.ClickDispatcher as ClickHandler
import logging.DebugLog
import app.guide.GuideScreenState
import tasks.MultiTaskRunnable

class MapFragment : MapFragmentBase(), OnMapReadyCallback, LocationSource.OnLocationChangedListener,
    LocatingUserListView.OnLocatingListener {

    var shareDialog: ShareInviteDialog? = null

    val mainVm by activityViewModels<MainVm>()
    lateinit var binding: FragmentMapBinding

    /**
     * 地图控制器
     */
    var googleMap: GoogleMap? = null
    var myLocationMarker: Marker? = null

    @JvmField
    var isReady: Boolean = false
    @Inject
    lateinit var locationHelper: LocationUpdater
    val mapVm by viewModels<MapVm>()
    @Inject
    lateinit var routeHandler: AppRateManager
    @Inject
    lateinit var markerIconFactory: IconColorHelper
    @Inject
    lateinit var logger: AppLogger

    var needsRefresh = false

    @Inject
    lateinit var permissionChecker: SyncStatusChecker

    //导览加载完成
    var guideShown = false

    @JvmField
    var pendingRateRequest = false
    var pendingFlag: Boolean? = null

    val markersByUser = LinkedHashMap<String?, Marker?>()
    @Inject
    lateinit var guideManager: GuideScreenState

    /**
     * 用于储存位置数据
     */
    var lastLocation: Location? = null

    var wasStopped = false

    //true：自动定位移动
    var followMyLocation = true
    var autoCenter = true

    var hasPendingGuide = false

    var guideCallback: MapReloadLambda? = null

    var guideShowing = false

    @Inject
    lateinit var locationSource: LocationFilter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMapBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        mapinit.OnlineMap.init(context)
        mapsupport.MapModule.init(context)

        try {
            MapsInitializer.initialize(requireActivity().applicationContext)
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        }

        lifecycle.addObserver(mapVm)
        collectViewRepeatStart(MapCollectorsLauncher(this))

        (childFragmentManager.findFragmentById(R.id.googleMap) as SupportMapFragment).getMapAsync(this)

        if (isAdded)
            binding.pgPopTv.text = getString(R.string.bottom_navigation_map, getString(R.string.app_name))
        binding.locatingList.setListener(this)
        binding.findMeView.setOnClickListener(ClickDispatcher(this, 13))
        binding.mapTypeView.setOnClickListener(ClickListener(this, 9))
        binding.addView.setOnClickListener(ClickHandler(this, 13))
        binding.permissionView.setOnClickListener(ViewClickDispatcher(this, 11))
        binding.pgPopTv.setOnClickListener(ActionClickListener(this, 6))

        // 从 LocationListFragment 返回时
        if (getSavedStateValue(m_2.x("", "")) as String? == "LocationListFragment") {
            DebugLog.log(m_2.x("", ""))
            mapVm.handleIntent(Selection.None)
        }
        clearSavedStateValue(m_2.x("", ""))

        // 从 LocationListFragment 返回时请求评分
        if (getSavedStateValue(m_2.x("", "")) as String? == "LocationListFragment") {
            DebugLog.log(m_2.x("", ""))
            routeHandler.requestRate(RateFrom.BACK_FROM_DETAIL, null)
        }
        clearSavedStateValue(m_2.x("", ""))

        // 检查定位设置
        val hostActivity = requireActivity()
        val request = LocationRequest.create()
        request.interval = 1000L
        request.smallestDisplacement = 5f
        request.fastestInterval = 1000L
        request.numUpdates = 1
        request.setExpirationDuration(5000L)
        request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(locationHelper.context) == ConnectionResult.SUCCESS) {
            val task = LocationServices.getSettingsClient(hostActivity)
                .checkLocationSettings(LocationSettingsRequest.Builder().addLocationRequest(request).build())
            task.addOnFailureListener(ResolutionCallback(hostActivity))
        }

        val requested = mainVm.savedStateHandle.getLiveData<String>(m_2.x("", "")).value
        if ((requested ?: "") != m_2.x("", "") || AppPreferences.retryCount != 1
            || !mainVm.initialized) {
            needsRefresh = true
        }
        mainVm.initialized = false
    }

    override fun onResume() {
        super.onResume()
        locationHelper.activate(this)

        if (followMyLocation)
            lifecycleScope.launch { updateMyLocation(resolveLastLocation(), true) }
        if (permissionChecker.isEnabled()) {
            if (wasStopped) {
                if (AppPreferences.isFirstRun && ConfigFlags.isSetting3) {
                    DebugLog.tag(tag).d(m_2.x("", ""))
                } else {
                    if (AppPreferences.retryCount != 0)
                        return

                    if (!ConfigFlags.isSetting5 || ConfigFlags.isSetting6) {
                        return
                    }
                }

                if (!ConfigFlags.isSetting7) {
                    ConfigFlags.isSetting6 = true
                    guideShowing = true
                    guideManager.showLocatorAfterShareGuide(MapFragmentResumeAction(this))
                }
            } else {
                DebugLog.tag(m_2.x("", "")).d(m_2.x("", ""))
            }
        }
    }

    override fun onStop() {
        super.onStop()
        wasStopped = true
        locationHelper.deactivate()
    }

    override fun onLocationChanged(location: Location) {
        lastLocation = location
        if (followMyLocation) {
            val target = CoordinateConverter.transform(location.latitude, location.longitude)
                .let { LatLng(it.latitude, it.longitude) }
            googleMap?.animateCamera(CameraUpdateFactory.newLatLng(target))
        }
        lifecycleScope.launch {
            drawMyLocation(location)
        }
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map

        // 设置地图类型
        setMapType(LocationSettings.count)
        // 绘制自定位图标
        lifecycleScope.launch { updateMyLocation(resolveLastLocation(), false) }

        binding.mapLy.visibility = View.VISIBLE

        googleMap?.setOnMarkerClickListener(MarkerClickListenerStub(this))

        googleMap?.setLocationSource(locationHelper)

        googleMap?.moveCamera(CameraUpdateFactory.zoomIn())

        googleMap?.setOnCameraMoveStartedListener(CameraMoveStartedStub(this))
    }

    override fun onContentClick(position: Int) {
        val beLocatorList = mapVm.state.value.beLocatorList
        if (beLocatorList != null) {
            val info = beLocatorList.getOrNull(position)
            if (info != null && info.isLatLngAvailable()) {
                followMyLocation = false
                val target = LatLng(info.lat!!, info.lng!!)
                googleMap?.animateCamera(CameraUpdateFactory.newLatLng(target))
            }
        }
    }

    override fun onClose() {
        if (!isAdded) return
        showShareDialog(false)
    }

    override fun onUserRemoved(info: UserInfo?) {
        if (info != null) {
            mapVm.handleIntent(Selection.Device(info))
        }
    }

    override fun onDetailClick(position: Int) {
        val beLocatorList = mapVm.state.value.beLocatorList
        if (beLocatorList != null) {
            val info = beLocatorList.getOrNull(position)
            if (info != null) {
                findNavController().navigateWithArgs(ToLocationListAction(info))
                if (!FeatureFlags.instance.isFeatureEnabled()) {
                    PrivacyManager.showPrompt(requireActivity())
                }
            }
        }
    }

    /**
     * 重新绘制其他用户的标记
     */
    suspend fun updateUserMarkers(list: List<UserInfo>) {
        for ((_, marker) in markersByUser) {
            marker?.remove()
        }
        markersByUser.clear()
        for (info in list) {
            if (!info.isLatLngAvailable()) continue
            val existing = markersByUser[info.userid]
            if (existing != null) {
                existing.position = LatLng(info.lat!!, info.lng!!)
                continue
            }
            markersByUser[info.userid] = drawMarker(null, LatLng(info.lat!!, info.lng!!), info, false)
        }
    }

    /**
     * 是否需要显示定位引导
     */
    fun shouldShowLocatingGuide(): Boolean =
        AppPreferences.retryCount == 0 && ConfigFlags.isGuideEnabled && !ConfigFlags.isSetting7
                || AppPreferences.isFirstRun && ConfigFlags.isSetting3

    /**
     * 显示或隐藏定位列表
     */
    fun showLocatingList(show: Boolean) {
        if (!isAdded) {
            DebugLog.tag(m_2.x("", "")).d(m_2.x("", ""))
            return
        }
        if (binding.locatingList.visibility != View.VISIBLE && show) {
            DebugLog.tag(m_2.x("", ""))
                .d(m_2.x("", ""))
            binding.locatingList.alpha = 0f
            binding.locatingList.visibility = View.VISIBLE
            val viewHeight = binding.locatingList.getViewHeight()
            val animator = ValueAnimator.ofInt(-4, viewHeight)
            animator.duration = 500L
            animator.addUpdateListener(AlphaHeightAnimatorListener(this, viewHeight))
            animator.addListener(MapFragmentAnimatorListener(this))
            animator.start()
        } else if (binding.locatingList.visibility == View.VISIBLE && !show) {
            DebugLog.tag(m_2.x("", ""))
                .d(m_2.x("", ""))
            binding.locatingList.visibility = View.GONE
        }
        DebugLog.tag(m_2.x("", "")).d(
            m_2.x("", "") +
                    (binding.locatingList.visibility == View.VISIBLE)
        )
    }

    /**
     * 实际主要绘图函数
     */
    suspend fun drawMarker(lastKnownLocation: Location?, latLng: LatLng?, info: UserInfo?, isMine: Boolean): Marker? {
        val target: LatLng
        val color: Float
        if (lastKnownLocation == null) {
            if (latLng == null) return null
            target = latLng
            color = 0f
        } else {
            target = CoordinateConverter.transform(
                lastKnownLocation.latitude,
                lastKnownLocation.longitude
            ).let { LatLng(it.latitude, it.longitude) }
            color = lastKnownLocation.bearing
        }

        val opt = prepareMarkerOptions(info, isMine) ?: return null
        opt.position(target)
        opt.flat(isMine)
        opt.rotation(color)
        if (isMine) {
            opt.zIndex(2.1474836E9f)
        }

        return googleMap?.addMarker(opt)?.apply {
            tag = info?.userid
        }
    }

    /**
     * 画我的位置
     */
    suspend fun drawMyLocation(lastKnownLocation: Location?) {
        if (lastKnownLocation == null) return
        val target = CoordinateConverter.transform(lastKnownLocation.latitude, lastKnownLocation.longitude)
            .let { LatLng(it.latitude, it.longitude) }
        myLocationMarker?.run {
            rotation = lastKnownLocation.bearing
            position = target
        } ?: drawMarker(lastKnownLocation, null, null, true)
            .also { myLocationMarker = it }
    }

    /**
     * 准备标记的选项和图标
     */
    suspend fun prepareMarkerOptions(info: UserInfo?, isMine: Boolean): MarkerOptions? {
        if (!isAdded) return null
        val options = MarkerOptions()
        options.anchor(.5f, .5f)
        val bitmap: Bitmap? = if (isMine) {
            android.graphics.BitmapFactory.decodeResource(resources, R.drawable.img_position0)
        } else if (info == null) {
            null
        } else {
            createAvatarBitmap(info, requireActivity(), markerIconFactory)
        }
        if (bitmap != null) {
            return try {
                options.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                options
            } catch (e: Exception) {
                null
            }
        }
        return null
    }

    fun setMapType(i: Int) {
        googleMap?.run {
            val type =
                if (i == 0) {
                    binding.mapMaskView.setBackgroundResource(R.drawable.img_white)
                    binding.inviteTipTv.setTextColor(resources.getColor(R.color.black_373D64))
                    GoogleMap.MAP_TYPE_NORMAL
                } else {
                    binding.mapMaskView.setBackgroundResource(R.drawable.img_black)
                    binding.inviteTipTv.setTextColor(resources.getColor(R.color.white))
                    GoogleMap.MAP_TYPE_HYBRID
                }
            mapType = type
        }
    }

    suspend fun updateMyLocation(location: Location?, centerMyself: Boolean = false) {
        val loc = location ?: return
        val target = CoordinateConverter.transform(
            loc.latitude,
            loc.longitude
        ).let { LatLng(it.latitude, it.longitude) }
        if (centerMyself) {
            googleMap?.animateCamera(CameraUpdateFactory.newLatLng(target))
        } else {
            googleMap?.moveCamera(CameraUpdateFactory.newLatLng(target))
        }
        drawMyLocation(loc)
    }

    suspend fun resolveLastLocation(): Location? =
        locationSource.acceptedLocation ?: locationHelper.provider.value.lastKnownLocation()

    fun showGuideOnce() {
        guideShown = false
        suppressAutoSwitch = true
        if (hasPendingGuide) {
            DebugLog.tag(m_2.x("", "")).d(m_2.x("", ""))
            showLocatingGuide()
        } else {
            DebugLog.tag(m_2.x("", "")).d(m_2.x("", ""))
            guideCallback = MapReloadLambda(this)
        }
    }

    /**
     * 显示添加定位联系人的引导
     */
    fun showLocatingGuide() {
        if (guideShowing) return

        if (ConfigFlags.isSetting7) {
            return
        }

        val firstItem = binding.locatingList.getFirstItemView()

        val action: () -> Unit = {
            suppressAutoSwitch = false
            (requireActivity() as? MainActivity)?.run {
                rateFrom = RateFrom.ADD_LOCATED
                checkPermissions(true)
                if (photoPermissionPending) {
                    animateBottomBar()
                    photoPermissionPending = false
                }
            }
        }

        if (firstItem == null) {
            DebugLog.tag(m_2.x("", ""))
                .e(m_2.x("", ""))
        } else {
            binding.root.post(MultiTaskRunnable(4, this, firstItem, action))
        }
    }

    fun showShareDialog(isPrimary: Boolean) {
        // 调试：记录对话框打开
        logger.logInfo(m_2.x("", ""))
        logger.logInfo(
            m_2.x("", "") +
                    if (isPrimary) m_2.x("", "") else m_2.x("", "")
        )
        if (AppLogger.enabled) {
            logger.logInfo(m_2.x("", ""))
            logger.logInfo(m_2.x("", "") + AppLogger.getConnectionType())
            if (!isPrimary) {
                logger.logInfo(m_2.x("", ""))
            }
        }

        shareDialog = ShareInviteDialog(requireActivity(), logger, isPrimary).apply {
            dismissCallback = {
                suppressAutoSwitch = false
                DebugLog.tag(m_2.x("", "")).d(
                    m_2.x("", "") + guideShown +
                            m_2.x("", "") + pendingRateRequest
                )
                if (guideShown) {
                    showGuideOnce()
                } else {
                    (this@MapFragment.activity as? MainActivity)?.run {
                        if (photoPermissionPending) {
                            animateBottomBar()
                            photoPermissionPending = false
                        }
                    }
                    if (pendingRateRequest) {
                        pendingRateRequest = false
                        (requireActivity() as? MainActivity)?.run {
                            rateFrom = RateFrom.ADD_LOCATED
                            checkPermissions(true)
                        }
                    }
                }
            }
            show()
        }
    }

    companion object {
        @JvmField
        var suppressAutoSwitch = false
    }
}
