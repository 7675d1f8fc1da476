package com.evtatro.sdk.payment.vo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evtatro.sdk.payment.utils.PayUtils;
import com.normedex.sdk.utils.ACacheUtils;

import java.util.ArrayList;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The VIP state: how orders add up, and the guard against a device clock set back. */
@RunWith(RobolectricTestRunner.class)
public class OrderBeanV2Test {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final long now = System.currentTimeMillis();

    private OrderBeanV2 order(int fromDay, int days) {
        return new OrderBeanV2(1, 18.0, 1, "T" + fromDay, new Date(now + fromDay * DAY), new Date(now + (fromDay + days) * DAY));
    }

    @Test
    public void ordersAddUpFromTheEarliestPurchase() {
        ArrayList<OrderBeanV2> orders = new ArrayList<>();
        orders.add(order(-10, 30));
        orders.add(order(0, 30));

        assertEquals(now + 50 * DAY, OrderBeanV2.getTotalDeadtime(orders).getTime());
    }

    @Test
    public void aClockSetBackDoesNotKeepViP() {
        ArrayList<OrderBeanV2> orders = new ArrayList<>();
        orders.add(order(-27, 30));
        OrderBeanV2.setOrderBeans(orders);
        assertTrue(OrderBeanV2.hasViP());

        ACacheUtils.setAppFileCacheObject(PayUtils.XPAY_NET_TIME_KEY, new Date(now + 10 * DAY));
        assertTrue(PayUtils.isTamperDate());
        assertFalse(OrderBeanV2.hasViP());
    }
}
