/*
 * Request body naming an order and the coupon ids to redeem against it.
 */
package com.jk.zs.crm.api.model.request.promotion.coupon;

import java.util.List;

import lombok.Data;

@Data
public class RedeemCouponRequest {

    private Long orderId;

    private List<Long> couponIds;
}
