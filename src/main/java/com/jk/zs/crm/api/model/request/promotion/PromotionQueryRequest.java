/*
 * Request body carrying the goods ids that a promotion query asks about.
 */
package com.jk.zs.crm.api.model.request.promotion;

import java.util.List;

import lombok.Data;

@Data
public class PromotionQueryRequest {

    private List<Long> goodsIds;
}
