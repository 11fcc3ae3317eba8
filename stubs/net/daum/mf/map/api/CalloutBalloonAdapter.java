// Stand-in for the Daum/Kakao map SDK's CalloutBalloonAdapter (views of a marker's balloon).
package net.daum.mf.map.api;

import android.view.View;

public interface CalloutBalloonAdapter {
    View getCalloutBalloon(MapPOIItem poiItem);

    View getPressedCalloutBalloon(MapPOIItem poiItem);
}
