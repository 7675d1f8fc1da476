package com.obvivo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The machine code that program A's "me" tab and VIP page show and copy for customer service. */
@RunWith(RobolectricTestRunner.class)
public class CombinedIDUtilTest {

    @Test
    public void machineCodeNamesTheAppAnUnpaidStateAndTheKeptDeviceId() {
        String code = CombinedIDUtil.getCode();
        String id = CombinedIDUtil.getCombinedID();

        assertTrue(id, id.matches("[0-9A-F]{32}"));
        assertEquals(id, CombinedIDUtil.getCacheValue("CombinedID"));
        assertTrue(code, code.startsWith(AppUtils.getAppName() + "_" + AppUtils.getAppVersionName() + ";"
                + AppUtils.getAppPackageName() + ";V:0;"));
        assertTrue(code, code.contains(";CID:" + id + ";"));
        assertTrue(code, code.endsWith(";K:2303101;"));
    }
}
