/*
 * Checks, under Robolectric with a plain Application in place of the program's, that the ids in
 * this package's and the base module's hand-written R classes lead through the packaged resource
 * table to the entries their field names claim: a string, layout, id and style by name, and a
 * colour by value.
 */
package com.telrifen.adplayer;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The ids of the hand-written R classes resolve, through the packaged resources, to the resources of their names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void handWrittenIdsResolveToTheirResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("com.telrifen.adplayer:string/fragment_label_empty",
                res.getResourceName(R.string.fragment_label_empty));
        assertEquals("com.telrifen.adplayer:layout/fragment_play", res.getResourceName(R.layout.fragment_play));
        // getColor returns an ARGB int, so for the colour the value is compared, not the name.
        assertEquals(0xFF009B5F, res.getColor(com.telrifen.adplayer.base.R.color.color_009B5F, null));
        assertEquals("com.telrifen.adplayer:id/iv_bind_code", res.getResourceName(R.id.iv_bind_code));
        assertEquals("com.telrifen.adplayer:style/Theme.SfAltimeter", res.getResourceName(R.style.Theme_SfAltimeter));
    }
}
