package location.picker;

import app.listener.ValueConsumer;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;

/**
 * Forwards each non-null location fix to the consumer it was given, stopping once release has been
 * called.
 */
public class MapLocationListener extends BDAbstractLocationListener {
   private MapView mapView;
   private ValueConsumer<BDLocation> listener;

   MapLocationListener(MapView mapView, ValueConsumer<BDLocation> listener) {
      this.mapView = mapView;
      this.listener = listener;
   }

   /**
    * After this, every later fix is dropped by the null checks in onReceiveLocation.
    */
   public void release() {
      this.mapView = null;
      this.listener = null;
   }

   @Override
   public void onReceiveLocation(BDLocation location) {
      // A null fix or a released listener ends the callback without notifying anyone.
      if (location == null || mapView == null) {
         return;
      }
      if (listener != null) {
         listener.accept(location);
      }
   }
}
