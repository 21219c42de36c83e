/*
 * Checks under Robolectric that BooleanSupplierAdapter, used as an OnNavigateUpListener, returns
 * from onNavigateUp exactly what its lambda gives. Testing both true and false makes a constant
 * answer fail.
 */
package com.elrilia.ndscalculator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.navigation.ui.AppBarConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BooleanSupplierAdapterTest {
    @Test
    public void answersWhatItsFunctionReturns() {
        AppBarConfiguration.OnNavigateUpListener yes = new BooleanSupplierAdapter(() -> true);
        AppBarConfiguration.OnNavigateUpListener no = new BooleanSupplierAdapter(() -> false);
        assertTrue(yes.onNavigateUp());
        assertFalse(no.onNavigateUp());
    }
}
