/*
 * Starts the application on a random port with a nested controller that implements PromotionApi at
 * the promotion path and keeps coupon redemptions per order in memory. The discovery property
 * resolves zs-saas-crm-server to that same port. One test checks that both promotion queries echo
 * the goods ids sent. The other redeems coupons for an order and then refunds it, so the redeem
 * call must come first.
 */
package com.jk.zs.crm.api.promotion;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jk.zs.crm.api.model.ApiBasicResult;
import com.jk.zs.crm.api.model.request.promotion.PromotionQueryRequest;
import com.jk.zs.crm.api.model.request.promotion.coupon.RedeemCouponRequest;
import com.jk.zs.crm.api.model.request.promotion.coupon.RefundCouponRequest;
import com.jk.zs.crm.api.model.response.promotion.PromotionBackEndQueryResponse;
import com.jk.zs.crm.api.model.response.promotion.PromotionQueryResponse;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = {
        "spring.main.lazy-initialization=true",
        "spring.cloud.discovery.client.simple.instances.zs-saas-crm-server[0].uri=http://localhost:${local.server.port}"})
class PromotionApiTest {

    @Autowired
    private PromotionApi promotionApi;

    @Test
    void queriesAnswerTheGoodsAsked() {
        PromotionQueryRequest req = new PromotionQueryRequest();
        req.setGoodsIds(List.of(101L, 202L));
        // Both queries send ids 101 and 202 and expect the same list back, because the controller
        // copies the request list into its response unchanged.
        assertEquals(req.getGoodsIds(), promotionApi.queryProPromotion(req, "1", "2").getData().getGoodsIds());
        assertEquals(req.getGoodsIds(), promotionApi.queryProPromotionBackEnd(req, "1", "2").getData().getGoodsIds());
    }

    @Test
    void refundRestoresTheRedeemedCoupons() {
        RedeemCouponRequest redeem = new RedeemCouponRequest();
        redeem.setOrderId(9001L);
        redeem.setCouponIds(List.of(55L, 66L));
        // The first redemption of order 9001 returns true because nothing is stored for it yet,
        // while a second redeem of the same order would return false.
        assertEquals(true, promotionApi.redeemCoupon(redeem, "2").getData());
        RefundCouponRequest refund = new RefundCouponRequest();
        refund.setOrderId(9001L);
        // The refund removes the entry for order 9001 and returns its stored list, here 55 and 66,
        // so refunding the same order again would return null.
        assertEquals(redeem.getCouponIds(), promotionApi.refundCoupon(refund, "2").getData());
    }

    // Stand-in for zs-saas-crm-server.
    @SpringBootApplication
    @EnableFeignClients
    @RestController
    @RequestMapping("/clinic-saas-crm/cloud/promotion")
    static class CrmServerStub implements PromotionApi {

        /**
         * Maps order id to coupon ids and is shared by redeem and refund. The concurrent map keeps
         * it consistent across request threads and throws on a null order id or a null coupon
         * list.
         */
        private final Map<Long, List<Long>> couponsByOrder = new ConcurrentHashMap<>();

        @Override
        public ApiBasicResult<PromotionQueryResponse> queryProPromotion(PromotionQueryRequest req, String clinicId, String saasCustomerId) {
            PromotionQueryResponse res = new PromotionQueryResponse();
            res.setGoodsIds(req.getGoodsIds());
            return new ApiBasicResult<>(200, null, res);
        }

        @Override
        public ApiBasicResult<Boolean> redeemCoupon(RedeemCouponRequest req, String saasCustomerId) {
            // putIfAbsent returns null only when the order has no entry, so a repeated order id
            // yields false and keeps the first coupon list.
            return new ApiBasicResult<>(200, null, couponsByOrder.putIfAbsent(req.getOrderId(), req.getCouponIds()) == null);
        }

        @Override
        public ApiBasicResult<List<Long>> refundCoupon(RefundCouponRequest req, String saasCustomerId) {
            return new ApiBasicResult<>(200, null, couponsByOrder.remove(req.getOrderId()));
        }

        @Override
        public ApiBasicResult<PromotionBackEndQueryResponse> queryProPromotionBackEnd(PromotionQueryRequest req, String clinicId, String saasCustomerId) {
            PromotionBackEndQueryResponse res = new PromotionBackEndQueryResponse();
            res.setGoodsIds(req.getGoodsIds());
            return new ApiBasicResult<>(200, null, res);
        }
    }
}
