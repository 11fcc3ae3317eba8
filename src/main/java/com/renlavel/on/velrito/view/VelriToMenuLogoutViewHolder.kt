/*
 * Shows a logout row in a list: Creator inflates the layout, and bindView attaches a click handler
 * to the logout text when it is given a VelriToLogoutEntity. A tap first sends an analytics event
 * through sendFirebaseVelriToEvent and then runs the entity's clickListener, so the event always
 * goes out before the entity's own action.
 */
package com.renlavel.on.velrito.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.databinding.VhVelritoMenuLogoutBinding
import app.injection.ViewModelFactory
import com.renlavel.on.velrito.sendFirebaseVelriToEvent
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

class VelriToMenuLogoutViewHolder(
    private val binding: VhVelritoMenuLogoutBinding
) : BaseViewHolder(binding.root) {

    /**
     * Returns false and leaves the click listener unchanged when data is not a
     * VelriToLogoutEntity.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        (data as? VelriToLogoutEntity)?.let { entity ->
            binding.tvLogout.setOnClickListener {
                // Sent before entity.clickListener() is invoked, so the event is recorded even if
                // that callback throws.
                sendFirebaseVelriToEvent(
                    context = binding.root.context,
                    ga4UiType = "mlt_logout",
                    ga4UiAction = "mlt_logout_select"
                )
                entity.clickListener()
            }
        } ?: return false

        return true
    }

    override fun onClick(v: View) {}

    override fun onLongClick(v: View): Boolean {
        return false
    }

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): VelriToMenuLogoutViewHolder {
            return VelriToMenuLogoutViewHolder(
                VhVelritoMenuLogoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
