/*
 * Exercises FrameDataPenyakit through its fields and buttons and checks the penyakit table
 * directly with SQL. Ids start with T so the After step can remove them. The tests also fix the
 * window's messages, that a save clears the id field, and that change and delete act on the typed
 * id without a selected row. A last test checks that Back opens a new menu.
 */
package Poliklinik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class FrameDataPenyakitTest {
    FrameMenu menu;
    FrameDataPenyakit layar;

    @Before
    public void buka() throws Exception {
        menu = Layar.masuk();
        Layar.edt(() -> ((JButton) Layar.ambil(menu, "btnPenyakit")).doClick());
        layar = Layar.jendela(FrameDataPenyakit.class);
        // Opening the list must hide the menu.
        assertFalse(menu.isShowing());
    }

    @After
    public void tutup() throws Exception {
        Layar.sql("delete from penyakit where id_penyakit like 'T%'");
        Layar.tutup();
    }

    void isi(String id, String nama) throws Exception {
        Layar.edt(() -> {
            field("txtIdPenyakit").setText(id);
            field("txtNamaPenyakit").setText(nama);
        });
    }

    JTextField field(String nama) {
        return (JTextField) Layar.ambil(layar, nama);
    }

    String tekan(String tombol) throws Exception {
        return Layar.pesan(() -> Layar.klik((JButton) Layar.ambil(layar, tombol)));
    }

    String nama(String id) throws Exception {
        // Returns null when no row has the id, which the delete check relies on.
        return Layar.sql("select nama_penyakit from penyakit where id_penyakit=?", id);
    }

    @Test
    public void simpanUbahHapus() throws Exception {
        isi("T1", "Tifus");
        assertEquals("DATA TERSIMPAN", tekan("btnSimpan"));
        assertEquals("Tifus", nama("T1"));
        // A successful save is expected to clear the id field.
        assertEquals("", field("txtIdPenyakit").getText());

        isi("T1", "Lain");
        assertEquals("DATA GAGAL DISIMPAN \n Silahkan Coba Lagi", tekan("btnSimpan"));
        assertEquals("Tifus", nama("T1"));

        isi("T1", "Tifus Abdominalis");
        // No row is selected here. The change goes by the id typed into the field, and the delete
        // that follows uses the same id.
        assertEquals("DATA TELAH DIUBAH", tekan("btnUbah"));
        assertEquals("Tifus Abdominalis", nama("T1"));

        assertEquals("DATA BERHASIL DIHAPUS", tekan("btnHapus"));
        assertNull(nama("T1"));
    }

    @Test
    public void idTidakAdaGagal() throws Exception {
        isi("T9", "Tidak Ada");
        // An id that is not in the table must make both change and delete report failure.
        assertEquals("DATA GAGAL DIUBAH \n Silahkan Coba Lagi", tekan("btnUbah"));
        assertEquals("DATA GAGAL DIHAPUS \n Ulangi Sekali Lagi", tekan("btnHapus"));
    }

    @Test
    public void refreshLaluKlikBarisMengisiField() throws Exception {
        // The row is inserted outside the window, so only the refresh button brings it into the
        // table.
        Layar.sql("insert into penyakit values('T2', 'Campak')");
        Layar.edt(() -> Layar.klik((JButton) Layar.ambil(layar, "refresh1")));
        Layar.pilih((JTable) Layar.ambil(layar, "TabelPenyakit"), "T2");
        assertEquals("T2", field("txtIdPenyakit").getText());
        assertEquals("Campak", field("txtNamaPenyakit").getText());
    }

    @Test
    public void backMembukaMenuBaru() throws Exception {
        Layar.edt(() -> ((JButton) Layar.ambil(layar, "BackInsert")).doClick());
        assertFalse(layar.isShowing());
        // Back must build another menu rather than show the old one again.
        assertNotSame(menu, Layar.jendela(FrameMenu.class));
        assertTrue(Layar.jendela(FrameMenu.class).isShowing());
    }
}
