package com.torsabex.vpn.thunder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    @Test
    public void getDataBinderRefusesAWrongOrMissingTagAndSkipsUnknownLayouts() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(RuntimeEnvironment.getApplication());
        view.setTag("layout/activity_main_t_1");
        IllegalArgumentException wrong = assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, view, R.layout.activity_main_t));
        assertEquals("The tag for activity_main_t is invalid. Received: layout/activity_main_t_1", wrong.getMessage());
        view.setTag(null);
        RuntimeException untagged = assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(null, view, R.layout.vpn_list_item_t));
        assertEquals("view must have a tag", untagged.getMessage());
        assertNull(mapper.getDataBinder(null, view, R.layout.activity_splash_t));
    }
}
