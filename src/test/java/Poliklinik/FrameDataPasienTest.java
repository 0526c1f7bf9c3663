/*
 * Drives FrameDataPasien through its buttons and checks the database by reading it with a fresh
 * DataPasienGambar. Each test logs in and opens the window from the menu. Afterwards it deletes
 * every pasien row whose id starts with T, so all test ids use that prefix. Photos are small
 * generated PNGs whose width tells which one is stored.
 */
package Poliklinik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class FrameDataPasienTest {
    FrameDataPasien layar;

    @Before
    public void buka() throws Exception {
        FrameMenu menu = Layar.masuk();
        Layar.edt(() -> ((JButton) Layar.ambil(menu, "btnPasien")).doClick());
        layar = Layar.jendela(FrameDataPasien.class);
    }

    @After
    public void tutup() throws Exception {
        // Runs even when a test fails, so rows left by a failed test are removed too.
        Layar.sql("delete from pasien where id_pasien like 'T%'");
        Layar.tutup();
    }

    /** A PNG of this width, made for the test. */
    String foto(int lebar) throws Exception {
        // Height is fixed at 3; only the width is ever checked.
        File f = File.createTempFile("foto", ".png");
        f.deleteOnExit();
        ImageIO.write(new BufferedImage(lebar, 3, BufferedImage.TYPE_INT_RGB), "png", f);
        return f.getPath();
    }

    void isi(String path, String... nilai) throws Exception {
        Layar.edt(() -> {
            // nilai must hold at least as many values as there are fields, which is eight.
            JTextField[] kolom = (JTextField[]) Layar.ambil(layar, "txtKolom");
            for (int i = 0; i < kolom.length; i++)
                kolom[i].setText(nilai[i]);
            ((JTextField) Layar.ambil(layar, "txtGambar")).setText(path);
        });
    }

    String tekan(String tombol) throws Exception {
        return Layar.pesan(() -> ((JButton) Layar.ambil(layar, tombol)).doClick());
    }

    void pilih(String id) throws Exception {
        Layar.pilih((JTable) Layar.ambil(layar, "TabelPasien"), id);
    }

    /** The patient's row as a new DataPasienGambar reads it from the database: 8 columns, then the photo's width. */
    Object[] dariDB(String id) {
        DataPasienGambar mod = new DataPasienGambar();
        // The new model first loads all rows in its constructor; this call then narrows it to the
        // one id.
        mod.getRecDB("p.id_pasien='" + id + "'");
        if (mod.getRowCount() == 0)
            return null;
        Object[] baris = new Object[9];
        for (int i = 0; i < 8; i++)
            baris[i] = mod.getValueAt(0, i);
        // The width of the stored photo, or null when the row has none.
        baris[8] = mod.getBlob(0) == null ? null : mod.getBlob(0).getIconWidth();
        return baris;
    }

    @Test
    public void simpanDenganDanTanpaFoto() throws Exception {
        isi(foto(4), "T1", "7", "Siti", "Aminah", "Jl. Kenanga 3", "Bogor", "16111", "0813");
        assertEquals("DATA TERSIMPAN", tekan("btnSimpan"));
        assertEquals(Arrays.asList("T1", "7", "Siti", "Aminah", "Jl. Kenanga 3", "Bogor", "16111", "0813", 4),
                Arrays.asList(dariDB("T1")));

        isi("", "T2", "8", "Budi", "Santoso", "Jl. Melati", "Depok", "16412", "0814");
        assertEquals("DATA TERSIMPAN", tekan("btnSimpan"));
        assertNull(dariDB("T2")[8]);

        // Saving the id T1 again must fail and leave the first record untouched.
        isi("", "T1", "9", "Lain", "Lagi", "Jl. Lain", "Kota", "10000", "0815");
        assertEquals("DATA GAGAL DISIMPAN \n Silahkan Coba Lagi", tekan("btnSimpan"));
        assertEquals("Siti", dariDB("T1")[2]);
    }

    @Test
    public void klikBarisLaluUbah() throws Exception {
        isi(foto(4), "T3", "1", "Ani", "Lestari", "Jl. Mawar", "Bandung", "40111", "0816");
        tekan("btnSimpan");
        Layar.edt(() -> ((JButton) Layar.ambil(layar, "BackInsert")).doClick());
        // Reopening builds a new model from the database, so the photo checked next comes from the
        // stored bytes, not from the icon TambahRec kept in memory.
        buka();
        pilih("T3");
        JTextField[] kolom = (JTextField[]) Layar.ambil(layar, "txtKolom");
        assertEquals("Lestari", kolom[3].getText());
        assertEquals(4, ((JLabel) Layar.ambil(layar, "lblGambar")).getIcon().getIconWidth());

        // Only the city changes. Selecting the row cleared txtGambar, so the photo of width 4 must
        // survive.
        Layar.edt(() -> kolom[5].setText("Cimahi"));
        assertEquals("DATA TELAH DIUBAH", tekan("btnUbah"));
        assertEquals(Arrays.asList("T3", "1", "Ani", "Lestari", "Jl. Mawar", "Cimahi", "40111", "0816", 4),
                Arrays.asList(dariDB("T3")));

        // A new file of width 6 must replace the stored photo.
        Layar.edt(() -> ((JTextField) Layar.ambil(layar, "txtGambar")).setText(foto(6)));
        assertEquals("DATA TELAH DIUBAH", tekan("btnUbah"));
        assertEquals(6, dariDB("T3")[8]);
    }

    @Test
    public void hapusBarisTerpilih() throws Exception {
        isi("", "T4", "2", "Dedi", "Kurnia", "Jl. Anggrek", "Garut", "44111", "0817");
        tekan("btnSimpan");
        // No row is selected yet, so this delete must fail.
        assertEquals("DATA GAGAL DIHAPUS \n Ulangi Sekali Lagi", tekan("btnHapus"));
        pilih("T4");
        assertEquals("DATA BERHASIL DIHAPUS", tekan("btnHapus"));
        assertNull(dariDB("T4"));
    }
}
