package app.webview

enum class PaymentMethod(var type :String) {
    CREDITCARD("10"),   //CREDIT CARD
}
