/*
 * Request body naming the order whose redeemed coupons are to be refunded.
 */
package com.jk.zs.crm.api.model.request.promotion.coupon;

import lombok.Data;

@Data
public class RefundCouponRequest {

    private Long orderId;
}
