/*
 * Main menu reached after login, with one button per data list. Penyakit and Pasien open their own
 * editing frames and hide the menu. The other four create a new table model on each click and show
 * it in a plain window through tampil, while the menu stays visible.
 */
package Poliklinik;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.table.TableModel;

public class FrameMenu extends javax.swing.JFrame {

    public FrameMenu() {
        initComponents();
    }

    private void initComponents() {
        jPanel1 = new JPanel(new GridLayout(0, 1, 5, 5));
        btnPenyakit = new JButton("DATA PENYAKIT");
        btnPasien = new JButton("DATA PASIEN");
        btnKlinik = new JButton("DATA KLINIK");
        btnParamedis = new JButton("DATA PARAMEDIS");
        btnRekamanMedis = new JButton("DATA REKAMAN MEDIS");
        btnHadir = new JButton("DATA HADIR");

        // Closing the menu ends the program.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("MENU POLIKLINIK");
        setResizable(false);
        jPanel1.setBackground(new Color(0, 153, 255));

        btnPenyakit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnPenyakitActionPerformed(evt);
            }
        });
        btnPasien.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnPasienActionPerformed(evt);
            }
        });
        btnKlinik.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Each click makes a new model and window, and earlier list windows stay open.
                tampil("DATA KLINIK", new DataKlinik());
            }
        });
        btnParamedis.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tampil("DATA PARAMEDIS", new DataParamedis());
            }
        });
        btnRekamanMedis.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tampil("DATA REKAMAN MEDIS", new DataRekamanMedis());
            }
        });
        btnHadir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tampil("DATA HADIR", new DataHadir());
            }
        });

        jPanel1.add(btnPenyakit);
        jPanel1.add(btnPasien);
        jPanel1.add(btnKlinik);
        jPanel1.add(btnParamedis);
        jPanel1.add(btnRekamanMedis);
        jPanel1.add(btnHadir);
        getContentPane().add(jPanel1);
        pack();
        setLocationRelativeTo(null);
    }

    private void btnPenyakitActionPerformed(ActionEvent evt) {
        // The menu is hidden, not disposed; the frame's Back button builds a new menu instead of
        // showing this one again.
        FrameDataPenyakit fp = new FrameDataPenyakit();
        fp.setVisible(true);
        this.setVisible(false);
    }

    private void btnPasienActionPerformed(ActionEvent evt) {
        FrameDataPasien fp = new FrameDataPasien();
        fp.setVisible(true);
        this.setVisible(false);
    }

    /**
     * The title is what the menu test uses to find the window. A plain JFrame only hides on close,
     * so closing it leaves the program running.
     */
    private void tampil(String judul, TableModel model) {                       //jendela tabel//
        JFrame fr = new JFrame(judul);
        fr.getContentPane().add(new JScrollPane(new JTable(model)));
        fr.pack();
        fr.setVisible(true);
    }

    private JPanel jPanel1;
    private JButton btnPenyakit;
    private JButton btnPasien;
    private JButton btnKlinik;
    private JButton btnParamedis;
    private JButton btnRekamanMedis;
    private JButton btnHadir;
}
