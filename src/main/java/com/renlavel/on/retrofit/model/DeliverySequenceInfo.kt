package com.renlavel.on.retrofit.model

/**
 * One delivery round of GroceryDeliveryInfo.deliverySequenceInfoList. The grid holder only counts
 * the entries and hands each one to its item view, so no field of the round is read yet.
 */
class DeliverySequenceInfo
