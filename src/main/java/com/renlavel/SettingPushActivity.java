/*
 * Manages eleven push on/off preferences, each stored in the application's SharedPreferences as
 * the string "ON" or "OFF" under a key from PushFlagKeys. onCreate binds every row layout and
 * switch button to this listener, then restoreSwitchStates turns on the images of keys stored as
 * "ON". Tapping a row or its switch runs the matching toggle, which flips the stored value and
 * swaps the image. The two group switches set whole ranges at once: basic keys at positions 0–4
 * and shopping keys at 5–10. The index constants, the order in getKeys and the loop bounds in the
 * group setters must stay in agreement.
 */
package com.renlavel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class SettingPushActivity extends Activity implements View.OnClickListener {

    /**
     * Each row layout pairs with the switch of the same name in the next field list; tapping
     * either one runs the same toggle.
     */
    LinearLayout allPushLayout, pushNotifyLayout, pushSaleLayout, pushEventLayout, pushUpdateLayout, pushAllShoppingLayout, pushOrderLayout, pushSoldoutLayout, pushCartLayout, pushCouponLayout, pushInquiryLayout;
    ImageButton allPushSwitch, pushNotifySwitch, pushSaleSwitch, pushEventSwitch, pushUpdateSwitch, pushAllShoppingSwitch, pushOrderSwitch, pushSoldoutSwitch, pushCartSwitch, pushCouponSwitch, pushInquirySwitch;
    ImageView pushBackButton;

    /**
     * The index constants mirror positions in PushFlagKeys.getKeys. Being final with constant
     * initializers, they can serve as case labels in showSwitchOn.
     */
    final int allPushIndex = 0;

    final int notifyIndex = 1;
    final int saleIndex = 2;
    final int eventIndex = 3;
    final int updateIndex = 4;
    /**
     * Position 5 starts the shopping group: setShoppingPushAll starts its loop here and
     * setBasicPushAll stops just before it.
     */
    final int allShoppingIndex = 5;
    final int orderIndex = 6;
    final int soldoutIndex = 7;
    final int cartIndex = 8;
    final int couponIndex = 9;
    final int inquiryIndex = 10;

    MainApplication mainApplication;
    PushFlagKeys flagKeys;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_layout_push);

        mainApplication = (MainApplication) getApplicationContext();
        // flagKeys must exist before restoreSwitchStates runs, because that method reads its key
        // list.
        flagKeys = new PushFlagKeys();

        // 뷰의 값들을 설정하는 메소드
        bindLayouts();
        // Views are bound before the restore step, because restoring sets images on these switch
        // fields.
        bindSwitches();

        // 스위치들의 ON/OFF값을 SharedPreference의 값을 참조하여 이미지를 변경하는 메소드
        restoreSwitchStates();
    }

    private void bindLayouts() {

        allPushLayout = (LinearLayout) findViewById(R.id.all_push_layout);
        pushNotifyLayout = (LinearLayout) findViewById(R.id.push_notify_layout);
        pushSaleLayout = (LinearLayout) findViewById(R.id.push_sale_layout);
        pushEventLayout = (LinearLayout) findViewById(R.id.push_event_layout);
        pushUpdateLayout = (LinearLayout) findViewById(R.id.push_update_layout);
        pushAllShoppingLayout = (LinearLayout) findViewById(R.id.push_all_shopping_layout);
        pushOrderLayout = (LinearLayout) findViewById(R.id.push_order_layout);
        pushSoldoutLayout = (LinearLayout) findViewById(R.id.push_soldout_layout);
        pushCartLayout = (LinearLayout) findViewById(R.id.push_cart_layout);
        pushCouponLayout = (LinearLayout) findViewById(R.id.push_coupon_layout);
        pushInquiryLayout = (LinearLayout) findViewById(R.id.push_inquiry_layout);
        pushBackButton = (ImageView) findViewById(R.id.push_back_btn);

        // 클릭 리스너 설정
        allPushLayout.setOnClickListener(this);
        pushNotifyLayout.setOnClickListener(this);
        pushSaleLayout.setOnClickListener(this);
        pushEventLayout.setOnClickListener(this);
        pushUpdateLayout.setOnClickListener(this);
        pushAllShoppingLayout.setOnClickListener(this);
        pushOrderLayout.setOnClickListener(this);
        pushSoldoutLayout.setOnClickListener(this);
        pushCartLayout.setOnClickListener(this);
        pushCouponLayout.setOnClickListener(this);
        pushInquiryLayout.setOnClickListener(this);
        pushBackButton.setOnClickListener(this);
    }

    private void bindSwitches() {

        allPushSwitch = (ImageButton) findViewById(R.id.push_all_push_switch);
        pushNotifySwitch = (ImageButton) findViewById(R.id.push_notify_switch);
        pushSaleSwitch = (ImageButton) findViewById(R.id.push_sale_switch);
        pushEventSwitch = (ImageButton) findViewById(R.id.push_event_switch);
        pushUpdateSwitch = (ImageButton) findViewById(R.id.push_update_switch);
        pushAllShoppingSwitch = (ImageButton) findViewById(R.id.push_all_shopping_switch);
        pushOrderSwitch = (ImageButton) findViewById(R.id.push_order_switch);
        pushSoldoutSwitch = (ImageButton) findViewById(R.id.push_soldout_switch);
        pushCartSwitch = (ImageButton) findViewById(R.id.push_cart_switch);
        pushCouponSwitch = (ImageButton) findViewById(R.id.push_coupon_switch);
        pushInquirySwitch = (ImageButton) findViewById(R.id.push_inquiry_switch);

        // 클릭 리스너 설정
        allPushSwitch.setOnClickListener(this);
        pushNotifySwitch.setOnClickListener(this);
        pushSaleSwitch.setOnClickListener(this);
        pushEventSwitch.setOnClickListener(this);
        pushUpdateSwitch.setOnClickListener(this);
        pushAllShoppingSwitch.setOnClickListener(this);
        pushOrderSwitch.setOnClickListener(this);
        pushSoldoutSwitch.setOnClickListener(this);
        pushCartSwitch.setOnClickListener(this);
        pushCouponSwitch.setOnClickListener(this);
        pushInquirySwitch.setOnClickListener(this);
    }

    /**
     * Walks the keys by position, reading a missing key as "OFF". Only "ON" calls showSwitchOn(i),
     * so every other switch keeps the layout's default image; for example, "push_sale_flag" stored
     * as "ON" at position 2 turns on pushSaleSwitch.
     */
    private void restoreSwitchStates() {

        ArrayList<String> tempStringList = new ArrayList<String>();
        ArrayList<String> keyList = flagKeys.getKeys();

        for(int i = 0; i < keyList.size(); i++){
            mainApplication.getPreferences().getString(keyList.get(i), "OFF");
            // 스위치들의 스위치 ON일때, 이미지를 스위치 ON으로 변경
            if(mainApplication.getPreferences().getString(keyList.get(i), "OFF").equals("ON")){
                showSwitchOn(i);
            }
        }
    }

    /**
     * allPushSwitch 버튼의 클릭이벤트 시 메소드이다.
     * 기본푸시전체의 switch의 shared값을 참조하여 ON 상태이면 OFF로 그렇지 않으면 ON으로 변경시키는 메소드이다.
     * switch의 스위치 상태가 ON이면 하위의 스위치들의 값도 전부 ON으로 변경한다.
     * 또한 스위치들의 스위치 상태가 ON일때, 이미지를 스위치 ON으로 변경하고 그렇지 않은 경우 OFF
     */
    private void toggleAllPush() {

        // Decides from the group flag itself: "ON" turns the whole basic group off, and anything
        // else, including a missing key, turns it on.
        if (mainApplication.getPreferences().getString(flagKeys.allFlag, "OFF").equals("ON")) {
            setBasicPushAll(false);

        } else {
            setBasicPushAll(true);
        }
    }

    private void toggleAllShopping() {

        // Same rule for the shopping group, judged from allShoppingFlag alone and not from its
        // children.
        if (mainApplication.getPreferences().getString(flagKeys.allShoppingFlag, "OFF").equals("ON")) {
            setShoppingPushAll(false);
        } else {
            setShoppingPushAll(true);
        }
    }

    /**
     * Every single-switch toggle follows this pattern. It reads the flag with "OFF" as the
     * default, writes the opposite value with a synchronous commit, then sets the matching image.
     * It never changes the group flag or the group switch image.
     */
    private void toggleNotify() {

        if (mainApplication.getPreferences().getString(flagKeys.notifyFlag, "OFF").equals("ON")) {
            mainApplication.getPreferences().edit().putString(flagKeys.notifyFlag, "OFF").commit();
            pushNotifySwitch.setImageResource(R.drawable.switch_off);
        } else {
            mainApplication.getPreferences().edit().putString(flagKeys.notifyFlag, "ON").commit();
            mainApplication.getPreferences().getString(flagKeys.notifyFlag, "OFF");
            pushNotifySwitch.setImageResource(R.drawable.switch_on);
        }
    }

    /**
     * Same read-flip-commit-image pattern as toggleNotify, for the event key.
     */
    private void toggleEvent() {

        if (mainApplication.getPreferences().getString(flagKeys.eventFlag, "OFF").equals("ON")) {
            mainApplication.getPreferences().edit().putString(flagKeys.eventFlag, "OFF").commit();
            pushEventSwitch.setImageResource(R.drawable.switch_off);
        } else {
            mainApplication.getPreferences().edit().putString(flagKeys.eventFlag, "ON").commit();
            pushEventSwitch.setImageResource(R.drawable.switch_on);
        }
    }

    private void toggleSale() {

        if (mainApplication.getPreferences().getString(flagKeys.saleFlag, "OFF").equals("ON")) {
            mainApplication.getPreferences().edit().putString(flagKeys.saleFlag, "OFF").commit();
            pushSaleSwitch.setImageResource(R.drawable.switch_off);
        } else {
            mainApplication.getPreferences().edit().putString(flagKeys.saleFlag, "ON").commit();
            pushSaleSwitch.setImageResource(R.drawable.switch_on);
        }
    }

    private void toggleUpdate() {

        if (mainApplication.getPreferences().getString(flagKeys.updateFlag, "OFF").equals("ON")) {
            mainApplication.getPreferences().edit().putString(flagKeys.updateFlag, "OFF").commit();
            pushUpdateSwitch.setImageResource(R.drawable.switch_off);
        } else {
            mainApplication.getPreferences().edit().putString(flagKeys.updateFlag, "ON").commit();
            pushUpdateSwitch.setImageResource(R.drawable.switch_on);
        }
    }

    /**
     * Same pattern for the order key, which belongs to the shopping range that setShoppingPushAll
     * also overwrites.
     */
    private void toggleOrder() {

        if (mainApplication.getPreferences().getString(flagKeys.orderFlag, "OFF").equals("ON")) {
            mainApplication.getPreferences().edit().putString(flagKeys.orderFlag, "OFF").commit();
            pushOrderSwitch.setImageResource(R.drawable.switch_off);
        } else {
            mainApplication.getPreferences().edit().putString(flagKeys.orderFlag, "ON").commit();
            pushOrderSwitch.setImageResource(R.drawable.switch_on);
        }
    }

    private void toggleSoldout() {

        if (mainApplication.getPreferences().getString(flagKeys.soldoutFlag, "OFF").equals("ON")) {
            mainApplication.getPreferences().edit().putString(flagKeys.soldoutFlag, "OFF").commit();
            pushSoldoutSwitch.setImageResource(R.drawable.switch_off);
        } else {
            mainApplication.getPreferences().edit().putString(flagKeys.soldoutFlag, "ON").commit();
            pushSoldoutSwitch.setImageResource(R.drawable.switch_on);
        }
    }

    private void toggleCart() {

        if (mainApplication.getPreferences().getString(flagKeys.cartFlag, "OFF").equals("ON")) {
            mainApplication.getPreferences().edit().putString(flagKeys.cartFlag, "OFF").commit();
            pushCartSwitch.setImageResource(R.drawable.switch_off);
        } else {
            mainApplication.getPreferences().edit().putString(flagKeys.cartFlag, "ON").commit();
            pushCartSwitch.setImageResource(R.drawable.switch_on);
        }
    }

    private void toggleCoupon() {

        if (mainApplication.getPreferences().getString(flagKeys.couponFlag, "OFF").equals("ON")) {
            mainApplication.getPreferences().edit().putString(flagKeys.couponFlag, "OFF").commit();
            pushCouponSwitch.setImageResource(R.drawable.switch_off);
        } else {
            mainApplication.getPreferences().edit().putString(flagKeys.couponFlag, "ON").commit();
            pushCouponSwitch.setImageResource(R.drawable.switch_on);
        }
    }

    /**
     * Same pattern for the inquiry key, the last position (10) in the key list.
     */
    private void toggleInquiry() {

        if (mainApplication.getPreferences().getString(flagKeys.inquiryFlag, "OFF").equals("ON")) {
            mainApplication.getPreferences().edit().putString(flagKeys.inquiryFlag, "OFF").commit();
            pushInquirySwitch.setImageResource(R.drawable.switch_off);
        } else {
            mainApplication.getPreferences().edit().putString(flagKeys.inquiryFlag, "ON").commit();
            pushInquirySwitch.setImageResource(R.drawable.switch_on);
        }

    }

    /**
     * Only ever sets the on image, since restore never needs to turn one off. An index outside
     * 0–10 matches no case and does nothing.
     */
    private void showSwitchOn(int switchIndex) {

        switch (switchIndex) {

            case allPushIndex:
                allPushSwitch.setImageResource(R.drawable.switch_on);
                break;

            case notifyIndex:
                pushNotifySwitch.setImageResource(R.drawable.switch_on);
                break;

            case saleIndex:
                pushSaleSwitch.setImageResource(R.drawable.switch_on);
                break;

            case eventIndex:
                pushEventSwitch.setImageResource(R.drawable.switch_on);
                break;

            case updateIndex:
                pushUpdateSwitch.setImageResource(R.drawable.switch_on);
                break;

            case allShoppingIndex:
                pushAllShoppingSwitch.setImageResource(R.drawable.switch_on);
                break;

            case orderIndex:
                pushOrderSwitch.setImageResource(R.drawable.switch_on);
                break;

            case soldoutIndex:
                pushSoldoutSwitch.setImageResource(R.drawable.switch_on);
                break;

            case cartIndex:
                pushCartSwitch.setImageResource(R.drawable.switch_on);
                break;

            case couponIndex:
                pushCouponSwitch.setImageResource(R.drawable.switch_on);
                break;

            case inquiryIndex:
                pushInquirySwitch.setImageResource(R.drawable.switch_on);
                break;
        }
    }


    @Override
    public void onClick(View v) {

        // Each switch id and its row id share a case, so one tap flips the preference exactly
        // once.
        switch (v.getId()) {

            // 모든 스위치의 value는 ON or OFF 로 한다.

            case R.id.push_all_push_switch:
            case R.id.all_push_layout:
                toggleAllPush();
                break;


            case R.id.push_notify_switch:
            case R.id.push_notify_layout:
                toggleNotify();
                break;


            case R.id.push_event_switch:
            case R.id.push_event_layout:
                toggleEvent();
                break;


            case R.id.push_sale_switch:
            case R.id.push_sale_layout:
                toggleSale();
                break;


            case R.id.push_update_switch:
            case R.id.push_update_layout:
                toggleUpdate();
                break;


            case R.id.push_all_shopping_switch:
            case R.id.push_all_shopping_layout:
                toggleAllShopping();
                break;


            case R.id.push_order_switch:
            case R.id.push_order_layout:
                toggleOrder();
                break;


            case R.id.push_soldout_switch:
            case R.id.push_soldout_layout:
                toggleSoldout();
                break;


            case R.id.push_cart_switch:
            case R.id.push_cart_layout:
                toggleCart();
                break;


            case R.id.push_coupon_switch:
            case R.id.push_coupon_layout:
                toggleCoupon();
                break;


            case R.id.push_inquiry_switch:
            case R.id.push_inquiry_layout:
                toggleInquiry();
                break;


            case R.id.push_back_btn:
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing SettingActivity in the task forward
                // and removes the activities above it, and finish() also closes this screen.
                Intent intent = new Intent(SettingPushActivity.this, SettingActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * With 11 keys the loop covers positions 5 through 10: allShopping, order, soldout, cart,
     * coupon and inquiry. Each is written with its own commit, and the six matching images are
     * then set to the same state.
     */
    private void setShoppingPushAll(boolean flag) {

        ArrayList<String> tempStringList = new ArrayList<String>();
        ArrayList<String> keyList = flagKeys.getKeys();

        for (int i = 5; i < keyList.size(); i++) {
            if (flag) {
                mainApplication.getPreferences().edit().putString(keyList.get(i), "ON").commit();
            } else {
                mainApplication.getPreferences().edit().putString(keyList.get(i), "OFF").commit();
            }
        }

        // 스위치들의 스위치 ON일때, 이미지를 스위치 ON으로 변경
        if (flag) {
            pushAllShoppingSwitch.setImageResource(R.drawable.switch_on);
            pushOrderSwitch.setImageResource(R.drawable.switch_on);
            pushSoldoutSwitch.setImageResource(R.drawable.switch_on);
            pushCartSwitch.setImageResource(R.drawable.switch_on);
            pushCouponSwitch.setImageResource(R.drawable.switch_on);
            pushInquirySwitch.setImageResource(R.drawable.switch_on);

            // SWITCH OFF
        } else {
            pushAllShoppingSwitch.setImageResource(R.drawable.switch_off);
            pushOrderSwitch.setImageResource(R.drawable.switch_off);
            pushSoldoutSwitch.setImageResource(R.drawable.switch_off);
            pushCartSwitch.setImageResource(R.drawable.switch_off);
            pushCouponSwitch.setImageResource(R.drawable.switch_off);
            pushInquirySwitch.setImageResource(R.drawable.switch_off);

        }
    }

    /**
     * The bound is size minus 6, so with 11 keys it is 5 and covers positions 0–4: all, notify,
     * sale, event and update, the group flag included. Appending a twelfth key would raise the
     * bound to 6 and pull allShoppingFlag into this group.
     */
    private void setBasicPushAll(boolean allFlag) {

        ArrayList<String> tempStringList = new ArrayList<String>();
        ArrayList<String> keyList = flagKeys.getKeys();

        // 기본 푸시 키(0~4)만 변경, 5번부터는 쇼핑 푸시 키
        for (int i = 0; i < keyList.size() - 6; i++) {
            if (allFlag) {
                mainApplication.getPreferences().edit().putString(keyList.get(i), "ON").commit();
            } else {
                mainApplication.getPreferences().edit().putString(keyList.get(i), "OFF").commit();
            }
        }

        // 스위치들의 스위치 ON일때, 이미지를 스위치 ON으로 변경
        if (allFlag) {
            allPushSwitch.setImageResource(R.drawable.switch_on);
            pushNotifySwitch.setImageResource(R.drawable.switch_on);
            pushEventSwitch.setImageResource(R.drawable.switch_on);
            pushSaleSwitch.setImageResource(R.drawable.switch_on);
            pushUpdateSwitch.setImageResource(R.drawable.switch_on);

            // SWITCH OFF
        } else {
            allPushSwitch.setImageResource(R.drawable.switch_off);
            pushNotifySwitch.setImageResource(R.drawable.switch_off);
            pushEventSwitch.setImageResource(R.drawable.switch_off);
            pushSaleSwitch.setImageResource(R.drawable.switch_off);
            pushUpdateSwitch.setImageResource(R.drawable.switch_off);
        }
    }

    /**
     * Holds the preference key names; changing any string makes this screen read and write a
     * different stored entry, leaving earlier saved values unread.
     */
    public class PushFlagKeys {

        String allFlag = "push_all_flag";
        String notifyFlag = "push_notify_flag";
        String saleFlag = "push_sale_flag";
        String eventFlag = "push_event_flag";
        String updateFlag = "push_update_flag";
        String allShoppingFlag = "push_all_shoping_flag";
        String orderFlag = "push_order_flag";
        String soldoutFlag = "push_soldout_flag";
        String cartFlag = "push_cart_flag";
        String couponFlag = "push_coupon_flag";
        String inquiryFlag = "push_inquiry_flag";

        /**
         * Builds a new list on each call, in the fixed order the index constants assume. The raw
         * ArrayList return type makes callers' ArrayList<String> assignments unchecked
         * conversions.
         */
        public ArrayList getKeys() {

            ArrayList<String> tempKeyList = new ArrayList<String>();

            tempKeyList.add(allFlag);
            tempKeyList.add(notifyFlag);
            tempKeyList.add(saleFlag);
            tempKeyList.add(eventFlag);
            tempKeyList.add(updateFlag);
            tempKeyList.add(allShoppingFlag);
            tempKeyList.add(orderFlag);
            tempKeyList.add(soldoutFlag);
            tempKeyList.add(cartFlag);
            tempKeyList.add(couponFlag);
            tempKeyList.add(inquiryFlag);

            return tempKeyList;
        }

    }

}
