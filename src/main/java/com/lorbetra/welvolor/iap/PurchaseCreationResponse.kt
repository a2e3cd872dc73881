/*
 * An empty class: its instances carry no fields, data or behaviour.
 */
package com.lorbetra.welvolor.iap

class PurchaseCreationResponse
