package app.webview

enum class CardType(var type :String) {
        LOTTE_CARD("03")
        ,HYUNDAE_CARD("04")     //현대카드
        ,KB_CARD("06")          //국민(KB)카드
        ,BC_CARD("11")          //비씨카드
        ,SAMSUNG_CARD("12")     //삼성카드
        ,SHINHAN_CARD("14")     //신한(LG)카드
        ,GWANGJU_CARD("32")     //광주카드
        ,HANA_CARD("34")        //하나(외환)취급
        ,WOORI_CARD("38")       //우리
        ,NH_CARD("41")          //농협취급
        ,CITY_CARD("43")        //시티
        ,KAKAO_CARD("56")       //카카오뱅크
        ;

}
