package com.renlavel.on.ui.recyclerview

import app.injection.ItemAdapter

/** The list adapter of BaseItem rows (holders made by a ViewHolderFactory) under its older name. */
typealias BaseAdapter = ItemAdapter
