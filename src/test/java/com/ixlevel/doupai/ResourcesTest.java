package com.ixlevel.doupai;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /** The R ids that aapt generates for the code's R packages resolve to the packed resources. */
    @Test
    public void rIdsResolveToPackedResources() {
        String name = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        assertEquals(name, RuntimeEnvironment.getApplication().getString(com.torvino.VidTrim.R.string.app_name));
        assertEquals("app_name", RuntimeEnvironment.getApplication().getResources().getResourceEntryName(R.string.app_name));
    }
}
