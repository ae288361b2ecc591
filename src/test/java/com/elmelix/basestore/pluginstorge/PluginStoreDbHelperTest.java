/*
 * Runs plugin rows through the Room DAO reached from the helper singleton: it inserts two rows,
 * queries all rows and by name, updates a version and deletes one row, checking each step's count.
 * The steps share one table, so each assertion depends on the ones before it.
 */
package com.elmelix.basestore.pluginstorge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.elmelix.base.AppContext;
import com.elmelix.basestore.pluginstorge.dao.PluginStoreDao;
import com.elmelix.basestore.tables.PluginDBInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The plugin store keeps plugin rows in its Room database (generated _Impl on room-runtime);
 * getPluginDao() is a storage-free facade, the rows go through getRoomDB().
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PluginStoreDbHelperTest {

  @Test
  public void insertQueryUpdateDeletePluginRows() {
    // The context is injected first; the helper singleton and its database are reached only after
    // that.
    AppContext.injectContext(RuntimeEnvironment.getApplication(), true);
    PluginStoreDao dao = PluginStoreDbHelper.getInstance().getRoomDB().getPluginStoreDao();

    PluginDBInfoBean scan = new PluginDBInfoBean("scan");
    scan.pluginVersion = 1;
    scan.titleName = "Scan";
    long id = dao.insertItem(scan);
    assertTrue(id > 0);
    dao.insertItem(new PluginDBInfoBean("print"));

    // Two rows, scan and print; this count holds only if the table starts empty.
    assertEquals(2, dao.queryAll().size());
    List<PluginDBInfoBean> found = dao.queryListByName("scan");
    assertEquals(1, found.size());
    assertEquals("Scan", found.get(0).titleName);

    PluginDBInfoBean row = found.get(0);
    row.pluginVersion = 2;
    // Update and delete return the number of rows they touched, so 1 means the stored scan row was
    // matched.
    assertEquals(1, dao.updateItem(row));
    assertEquals(2, dao.queryListByName("scan").get(0).pluginVersion);

    assertEquals(1, dao.deleteItem(row));
    // Only the print row is left.
    assertEquals(1, dao.queryAll().size());
  }
}
