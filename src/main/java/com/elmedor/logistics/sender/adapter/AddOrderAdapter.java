package com.elmedor.logistics.sender.adapter;

/**
 * Only the type of AddOrderActivity's unused mAddOrderAdapter field; the goods lines there are
 * shown by AddOrderCargoDetailAdapter.
 */
public class AddOrderAdapter {
}
