/*
 * Lets the user pick an address on a Baidu map and returns it as a LocationBean. It starts from a
 * passed-in location or, failing that, from a device fix that LocationClient delivers through
 * MapLocationListener to accept. Address searches are forward-geocoded, and each fix, search hit
 * or finished map move is then reverse-geocoded into a list of the centre address plus nearby
 * POIs, shown by LocationAdapter. The locations field gates that list: it is cleared before a new
 * lookup, and only the first reverse-geocode result after a clear fills it. Map status and touch
 * listeners are detached while locating and reattached once a fix arrives.
 */
package location.picker;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;

import app.binding2.LocationFragmentBinding;
import app.listener.IndexedItemCallback;
import app.listener.ValueConsumer;
import app.ui.BaseFragment;
import app.util.EditTextUtil;
import app.util.KeyboardUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.LocationBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocationPickerFragment extends BaseFragment implements View.OnClickListener,
      IndexedItemCallback<LocationBean>, ValueConsumer<BDLocation>, BaiduMap.OnMapStatusChangeListener,
      OnGetGeoCoderResultListener, BaiduMap.OnMapTouchListener {
   private static final String AREA_TAG = "AREA_TAG";
   private LocationFragmentBinding binding;
   private LocationAdapter adapter;
   private GeoCoder geoCoder;
   private LocationClient locationClient;
   private LocationClientOption clientOption;
   private BaiduMap baiduMap;
   private MapLocationListener locationListener;
   /**
    * Null means the next successful reverse-geocode result may rebuild the list; non-null means
    * later results are ignored.
    */
   private ArrayList<LocationBean> locations;
   /**
    * City used to scope forward geocoding; each successful reverse geocode that fills the list
    * overwrites it with the city found there.
    */
   private String city = "北京";

   /**
    * Never null: it stays an empty bean unless a LocationBean arrives in the arguments, and the
    * confirm button fills it before returning it.
    */
   private LocationBean selectedLocation = new LocationBean();

   /**
    * With a null location no arguments are set, so the fragment starts empty and locates the
    * device on view creation.
    */
   public static LocationPickerFragment newInstance(LocationBean location) {
      LocationPickerFragment fragment = new LocationPickerFragment();
      if (location != null) {
         Bundle bundle = new Bundle();
         bundle.putSerializable(AREA_TAG, location);
         fragment.setArguments(bundle);
      }
      return fragment;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle bundle = getArguments();
      if (bundle != null) {
         // Anything that is not a LocationBean is ignored and the empty default is kept.
         Serializable serializable = bundle.getSerializable(AREA_TAG);
         if (serializable instanceof LocationBean) {
            selectedLocation = (LocationBean) serializable;
         }
      }
   }

   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      binding = LocationFragmentBinding.inflate(inflater);
      binding.setClickListener(this);

      // The keyboard search action triggers the same geocode as the search icon, then hides the
      // keyboard.
      EditTextUtil.setSearchActionListener(binding.addressInput,
            ignore -> onSearchInput());

      adapter = new LocationAdapter(this);
      return binding.getRoot();
   }

   private void onSearchInput() {
      searchAddress();
      KeyboardUtils.hideKeyboard(binding.addressInput);
   }

   @Override
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.backIV:
            goBack();
            break;
         case R.id.searchIV:
            searchAddress();
            break;
         case R.id.locateIV:
            startLocating();
            break;
         case R.id.rightTV:
            // The address shown in searchInput and the coordinates last given to moveMapTo form
            // the result; if the map has no location data yet, the bean keeps its earlier lat and
            // lng.
            selectedLocation.address = binding.searchInput.getText().toString();

            MyLocationData locationData = baiduMap.getLocationData();
            if (locationData != null) {
               selectedLocation.lat = locationData.latitude;
               selectedLocation.lng = locationData.longitude;
            }
            setResultObject(selectedLocation);
            goBack();
            break;
         default:
            break;
      }
   }

   private void searchAddress() {
      String text = binding.addressInput.getText().toString();
      if (!TextUtils.isEmpty(text)) {
         // Empty input sends no request; a result arrives later in onGetGeoCodeResult.
         geoCoder.geocode(new GeoCodeOption().city(city).address(text));
      }
   }

   private void startLocating() {
      if (locationClient != null) {
         // Tears down any client already running so only one delivers fixes, and detaches the map
         // listeners so camera moves during locating trigger no reverse geocode.
         locationClient.unRegisterLocationListener(locationListener);
         locationClient.stop();

         baiduMap.setOnMapStatusChangeListener(null);
         baiduMap.setOnMapTouchListener(null);
      }
      locationClient = new LocationClient(getContext());
      // Clearing here lets the reverse geocode started in accept fill the list.
      locations = null;
      locationClient.registerLocationListener(locationListener);
      locationClient.setLocOption(clientOption);
      locationClient.start();
   }

   /**
    * Also called from accept after the first fix, so the periodic scan yields just one location
    * per startLocating.
    */
   private void stopLocating() {
      if (locationClient != null) {
         locationClient.stop();
         locationClient.unRegisterLocationListener(locationListener);
         locationClient = null;
      }

      // Reattached here so map drags after a fix produce new POI lists.
      baiduMap.setOnMapStatusChangeListener(this);
      baiduMap.setOnMapTouchListener(this);
   }

   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      binding.poiList.setAdapter(adapter);

      binding.mapView.showScaleControl(false);
      binding.mapView.setLogoPosition(LogoPosition.logoPostionRightBottom);
      baiduMap = binding.mapView.getMap();
      baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
      baiduMap.setMyLocationEnabled(false);

      geoCoder = GeoCoder.newInstance();
      geoCoder.setOnGetGeoCodeResultListener(this);
      locationListener = new MapLocationListener(binding.mapView, this);

      // GPS on, coordinates in Baidu's bd09ll system to match the map, and a fix requested every
      // 1000 ms until stopLocating runs.
      clientOption = new LocationClientOption();
      clientOption.setOpenGps(true);
      clientOption.setCoorType("bd09ll");
      clientOption.setScanSpan(1000);

      // 地址信息，经纬度已经存在则直接定位到目标地址
      if (!TextUtils.isEmpty(selectedLocation.address) && (selectedLocation.lat != 0.0d && selectedLocation.lng != 0.0d)) {
         // A saved address with non-zero latitude and longitude is shown directly, skipping
         // locating, and the map listeners are attached right away since no fix will attach them.
         binding.searchInput.setText(selectedLocation.address);
         moveMapTo(selectedLocation.lat, selectedLocation.lng);
         baiduMap.setOnMapStatusChangeListener(this);
         baiduMap.setOnMapTouchListener(this);
      } else {
         startLocating();
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      binding.mapView.onResume();
   }

   @Override
   public void onPause() {
      super.onPause();
      binding.mapView.onPause();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // The client is stopped before the listener is released and the geocoder destroyed, so no
      // callback reaches a torn-down map.
      stopLocating();
      //退出时销毁定位//定位图层
      baiduMap.setMyLocationEnabled(false);
      //销毁监听器
      locationListener.release();
      geoCoder.destroy();
      //地图销毁
      binding.mapView.onDestroy();
   }

   @Override
   public void onIndexedItem(int index, LocationBean location) {
      // A tapped row only recentres the map and shows its address; locations stays set, so the
      // reverse geocode after the move does not replace the list.
      binding.searchInput.setText(location.address);
      moveMapTo(location.lat, location.lng);
   }

   @Override
   public void accept(BDLocation location) {
      // The first fix ends locating; stopLocating also reattaches the map listeners.
      stopLocating();
      double lat = location.getLatitude();
      double lng = location.getLongitude();
      moveMapTo(location.getLatitude(), location.getLongitude());

      // Cleared so the lookup below, not a leftover list, fills the POI list.
      locations = null;
      geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(lat, lng)));
   }

   @Override
   public void onMapStatusChangeStart(MapStatus mapStatus) {

   }

   @Override
   public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

   }

   @Override
   public void onMapStatusChange(MapStatus mapStatus) {

   }

   @Override
   public void onMapStatusChangeFinish(MapStatus mapStatus) {
      // Every finished camera move, including drags and animations from moveMapTo, asks for the
      // address at the new centre; onGetReverseGeoCodeResult decides whether to use it.
      geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mapStatus.target));
   }

   @Override
   public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
      // A failed search keeps the current list and sends no reverse geocode.
      if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR
            || geoCodeResult.getLocation() == null) {
         return;
      }
      // A hit clears the list so its reverse geocode rebuilds it around the found point.
      locations = null;
      geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(geoCodeResult.getLocation()));
   }

   @Override
   public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
      if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
         // Once filled, the list is kept; this drops results such as the one caused by the map
         // animation started below, until a touch move, fix or search clears it.
         if (locations != null) {
            return;
         }
         locations = new ArrayList<>();
         // Later address searches are scoped to this city.
         city = result.getAddressDetail().city;

         // The geocoded point itself is always the first row, followed by each POI in the order
         // returned.
         LatLng center = result.getLocation();
         LocationBean centerLocation = new LocationBean();
         centerLocation.lat = center.latitude;
         centerLocation.lng = center.longitude;
         centerLocation.address = result.getAddress();
         locations.add(centerLocation);

         // Recentres on the point the service resolved, which can differ from the one asked for.
         moveMapTo(centerLocation.lat, centerLocation.lng);

         List<PoiInfo> poiList = result.getPoiList();
         if (poiList != null) {
            for (PoiInfo poiInfo : poiList) {
               LocationBean location = new LocationBean();
               LatLng latLng = poiInfo.location;
               location.lat = latLng.latitude;
               location.lng = latLng.longitude;
               location.address = poiInfo.address;
               locations.add(location);
            }
         }

         // If the result has no POI list, the adapter gets only the centre row.
         adapter.setItems(locations);
      }
   }

   private void moveMapTo(double lat, double lng) {
      // Stored as the map's location data so the confirm button can read these coordinates back.
      MyLocationData locationData = new MyLocationData.Builder().latitude(lat).longitude(lng).build();
      baiduMap.setMyLocationData(locationData);
      //地图状态
      LatLng latLng = new LatLng(lat, lng);
      MapStatus.Builder builder = new MapStatus.Builder();
      //放大地图到17
      builder.target(latLng).zoom(17.0f);
      MapStatus status = builder.build();
      //地图状态更新
      baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(status));
   }

   @Override
   public void onTouch(MotionEvent motionEvent) {
      // A drag clears the list so the reverse geocode that runs when the move ends rebuilds it for
      // the new centre; taps without movement keep the current list.
      if (MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_MOVE) {
         locations = null;
      }
   }
}
