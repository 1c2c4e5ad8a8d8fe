/*
 * Read-only points summary for MyIntegralContract.View: an integer total and a list of dated
 * entries, each with a name and an integer amount.
 */
package com.torvira.bzw.model.bean;

import java.util.List;

public class IntegralListBean {
    private int totalCost;
    private List<CostListBean> costList;

    public int getTotalCost() { return totalCost; }
    public List<CostListBean> getCostList() { return costList; }

    public static class CostListBean {
        private String costName;
        private int cost;
        private String createTime;

        public String getCostName() { return costName; }
        public int getCost() { return cost; }
        public String getCreateTime() { return createTime; }
    }
}
