/*
 * Looks up the mallMoveImage ImageView inside the wrapped MallMoveView each time it is invoked.
 */
package app.main

import android.widget.ImageView
import com.renlavel.R
import com.renlavel.on.main.view.MallMoveView

class MallMoveImageProvider(
	private val view: MallMoveView,
) : Function0<ImageView> {
	override operator fun invoke(): ImageView {
		return view.findViewById(R.id.mallMoveImage)
	}
}
