package com.renlavel.on.product.ui.view.customview
