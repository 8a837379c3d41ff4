/*
 * Declares a Spring Cloud OpenFeign client for the remote CRM promotion service, so callers invoke
 * these methods like local calls and each becomes an HTTP POST. Each call sends its request object
 * as the body and identifies the caller through headers. Every result comes back wrapped in
 * ApiBasicResult.
 */
package com.jk.zs.crm.api.promotion;

import com.jk.zs.crm.api.model.ApiBasicResult;
import com.jk.zs.crm.api.model.request.promotion.PromotionQueryRequest;
import com.jk.zs.crm.api.model.request.promotion.coupon.RedeemCouponRequest;
import com.jk.zs.crm.api.model.request.promotion.coupon.RefundCouponRequest;
import com.jk.zs.crm.api.model.response.promotion.PromotionBackEndQueryResponse;
import com.jk.zs.crm.api.model.response.promotion.PromotionQueryResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

/**
 * value names the target service and path is prefixed to each method's mapping, so redeemCoupon
 * posts to /clinic-saas-crm/cloud/promotion/redeemCoupon.
 */
@FeignClient(value = "zs-saas-crm-server", path = "/clinic-saas-crm/cloud/promotion")
@Api(value = "营销活动", tags = "营销活动")
public interface PromotionApi {

    /**
     * Front-end lookup of a product's promotions; both clinicId and saasCustomerId go as headers,
     * whereas the two coupon calls send only saasCustomerId.
     */
    @ApiOperation(value = "前端查询商品营销活动", notes = "前端查询商品营销活动", httpMethod = "POST")
    @PostMapping(value = "/queryProPromotion")
    ApiBasicResult<PromotionQueryResponse> queryProPromotion(@RequestBody @Valid PromotionQueryRequest req,
                                                             @RequestHeader(name = "clinicId") String clinicId,
                                                             @RequestHeader(name = "saasCustomerId") String saasCustomerId);

    /**
     * Redeems coupons once charging is complete; the outcome comes back as a Boolean inside
     * ApiBasicResult.
     */
    @ApiOperation(value = "收费完成券核销", notes = "收费完成券核销", httpMethod = "POST")
    @PostMapping(value = "/redeemCoupon")
    ApiBasicResult<Boolean> redeemCoupon(@RequestBody @Valid RedeemCouponRequest req,
                                         @RequestHeader(name = "saasCustomerId") String saasCustomerId);

    /**
     * Restores coupons only when a whole order has been fully refunded, returning a list of Long
     * values.
     */
    @ApiOperation(value = "整单全部退款完成恢复券", notes = "整单全部退款完成时恢复券", httpMethod = "POST")
    @PostMapping(value = "/refundCoupon")
    ApiBasicResult<List<Long>> refundCoupon(@RequestBody @Valid RefundCouponRequest crmRefundCouponRequest,
                                            @RequestHeader(name = "saasCustomerId") String saasCustomerId);

    /**
     * Back-end counterpart of queryProPromotion: it takes the same request and headers but returns
     * PromotionBackEndQueryResponse.
     */
    @ApiOperation(value = "后台查询商品营销活动", notes = "后台查询商品营销活动", httpMethod = "POST")
    @PostMapping(value = "/queryProPromotionBackEnd")
    ApiBasicResult<PromotionBackEndQueryResponse> queryProPromotionBackEnd(@RequestBody @Valid PromotionQueryRequest req,
                                                                           @RequestHeader(name = "clinicId") String clinicId,
                                                                           @RequestHeader(name = "saasCustomerId") String saasCustomerId);
}
