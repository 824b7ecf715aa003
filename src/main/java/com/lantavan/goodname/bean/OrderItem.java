package com.lantavan.goodname.bean;

import java.io.Serializable;

/**
 * An order as the order list shows it. Status "1" is unpaid, "2" in progress, "5" done; any other
 * is paid.
 */
public class OrderItem implements Serializable {
    private String order_num;
    private String order_status;
    private String create_time;
    private MetaValue metaValue;

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public MetaValue getMetaValue() {
        return metaValue;
    }

    public void setMetaValue(MetaValue metaValue) {
        this.metaValue = metaValue;
    }

    /** The action the status button offers. */
    public String getStatus(String status) {
        return "1".equals(status) ? "去支付" : "2".equals(status) ? "处理中" : "5".equals(status) ? "已完成" : "已支付";
    }

    /** The status as the order's description reads it. */
    public String getStatusHint(String status) {
        return "1".equals(status) ? "未支付" : "2".equals(status) ? "起名中" : "5".equals(status) ? "已完成" : "已支付";
    }
}
