package com.renlavel.on.ui.recyclerview.viewholder

import app.sticky.TabController

/** The sub-tab adapters' name for a module with a tab list: its tabs, selection and module fields. */
typealias SubTabModuleData = TabController
