package com.renlavel.on.ui.recyclerview.viewholder

import androidx.lifecycle.ViewModelStore

/**
 * `ViewModelStore` 인스턴스를 생성하는 람다(lambda) 함수 구현체.
 *
 * 각 `WishViewHolder`에서 개별적인 ViewModel 인스턴스를 유지하기 위해 `lazy`와 함께 사용됨.
 */
val ViewModelStoreProvider = { ViewModelStore() }
