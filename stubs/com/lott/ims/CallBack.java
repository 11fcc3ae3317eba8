// Stand-in for the IMS SSO library's CallBack (private vendor library): the result map of an SSO
// or FIDO request (rspC, rspDtc, tokens).
package com.lott.ims;

import java.util.Map;

public interface CallBack {
    void sSoCallBack(Map<String, Object> map);
}
