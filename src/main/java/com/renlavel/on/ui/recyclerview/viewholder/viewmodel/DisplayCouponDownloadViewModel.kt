package com.renlavel.on.ui.recyclerview.viewholder.viewmodel

import app.inject.presenter.CouponDownloadViewModel

/** The coupon download view model under the name the display-module coupon holders use. */
typealias DisplayCouponDownloadViewModel = CouponDownloadViewModel
