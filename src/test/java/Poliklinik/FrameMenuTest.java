/*
 * Seeds two rows in each of klinik, paramedis, pasien, rekaman_medis and penyakit. It then checks
 * that the menu's list windows show them and that each model's getRecDB narrows to the single
 * matching row. Every id starts with T so the After step can delete by prefix.
 */
package Poliklinik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The list windows of the menu, and the criterion of every model's getRecDB. */
public class FrameMenuTest {

    @Before
    public void isi() throws Exception {
        // n gives ids such as TK1 and TK2. The rekaman_medis row names TK1, TM1 and the pasien of
        // the same n, all inserted earlier in the loop.
        for (String n : new String[] {"1", "2"}) {
            Layar.sql("insert into klinik values(?, 'Klinik Uji')", "TK" + n);
            Layar.sql("insert into paramedis values(?, 'TK1', 'Sari', 'Uji', 'Jl. Uji', '0800', 'Perawat')", "TM" + n);
            Layar.sql("insert into pasien (id_pasien, no_antrian, namadepan_pasien, namabelakang_pasien, alamat_pasien,"
                    + " kota_pasien, kodepos_pasien, no_telp_pasien) values(?, '9', 'Budi', 'Uji', 'Jl. Uji', 'Kota', '40000', '0811')", "TP" + n);
            // The date and text differ per n, so the DATA HADIR columns can be matched to TP2
            // below.
            Layar.sql("insert into rekaman_medis values(?, 'TK1', ?, 'TM1', ?, null, ?)", "TR" + n, "TP" + n, "2026-12-0" + n, "Uji " + n);
            Layar.sql("insert into penyakit values(?, 'Penyakit Uji')", "TD" + n);
        }
    }

    @After
    public void hapus() throws Exception {
        // The id column is id_ plus the table name, except id_rekaman for rekaman_medis. For
        // example, pasien gives delete from pasien where id_pasien like 'T%'.
        for (String t : new String[] {"klinik", "paramedis", "pasien", "rekaman_medis", "penyakit"})
            Layar.sql("delete from " + t + " where " + (t.equals("rekaman_medis") ? "id_rekaman" : "id_" + t) + " like 'T%'");
        Layar.tutup();
    }

    /** The first column of every row. */
    List<Object> kolom(TableModel model) {
        List<Object> isi = new ArrayList<>();
        for (int i = 0; i < model.getRowCount(); i++)
            isi.add(model.getValueAt(i, 0));
        return isi;
    }

    @Test
    public void setiapDaftarMenampilkanBarisUji() throws Exception {
        FrameMenu menu = Layar.masuk();
        String[][] daftar = {
            {"btnKlinik", "DATA KLINIK", "TK1"},
            {"btnParamedis", "DATA PARAMEDIS", "TM1"},
            {"btnRekamanMedis", "DATA REKAMAN MEDIS", "TR1"},
            {"btnHadir", "DATA HADIR", "TP1"}};
        for (String[] d : daftar) {
            Layar.edt(() -> ((JButton) Layar.ambil(menu, d[0])).doClick());
            JFrame jendela = null;
            // Picks the showing JFrame whose title matches the one tampil set.
            for (Window w : Window.getWindows())
                if (w instanceof JFrame && w.isShowing() && d[1].equals(((JFrame) w).getTitle()))
                    jendela = (JFrame) w;
            JTable tabel = Layar.cari(jendela, JTable.class);
            // The DATA HADIR list has the pasien id in its first column, so it is checked against
            // TP1.
            assertTrue(d[1], kolom(tabel.getModel()).contains(d[2]));
        }
        JTable hadir = Layar.cari(Layar.jendela(JFrame.class), JTable.class);
        int baris = kolom(hadir.getModel()).indexOf("TP2");
        // Columns 7 and 8 of that list are expected to hold the date and text of the patient's
        // rekaman_medis row.
        assertEquals("2026-12-02", hadir.getValueAt(baris, 7));
        assertEquals("Uji 2", hadir.getValueAt(baris, 8));
    }

    @Test
    public void getRecDBHanyaBarisYangCocok() throws Exception {
        Layar.masuk();
        Object[][] kasus = {
            {new DataKlinik(), "id_klinik='TK1'", "TK1"},
            {new DataParamedis(), "id_paramedis='TM1'", "TM1"},
            {new DataPasien(), "id_pasien='TP1'", "TP1"},
            {new DataPenyakit(), "id_penyakit='TD1'", "TD1"},
            {new DataRekamanMedis(), "id_rekaman='TR1'", "TR1"},
            {new DataPasienGambar(), "p.id_pasien='TP1'", "TP1"},
            {new DataHadir(), " AND r.id_rekaman='TR1'", "TP1"}};
        for (Object[] k : kasus) {
            AbstractTableModel model = (AbstractTableModel) k[0];
            // With no filter, at least the two seeded rows must load.
            assertTrue(model.getRowCount() >= 2);
            // getRecDB is not declared on AbstractTableModel, so it is looked up by name on each
            // class.
            model.getClass().getMethod("getRecDB", String.class).invoke(model, k[1]);
            // Each criterion must leave exactly one row. DataHadir takes an AND clause instead of
            // a bare condition and yields its patient TP1 for the record TR1.
            assertEquals(k[1].toString(), Arrays.asList(k[2]), kolom(model));
        }
    }
}
