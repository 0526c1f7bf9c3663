/*
 * Keeps the REKAMAN_MEDIS table in memory for a Swing table, as seven-string rows holding
 * ID_REKAMAN, ID_KLINIK, ID_PASIEN, ID_PARAMEDIS, TGL_MASUK, TGL_KELUAR and KETERANGAN_MEDIS. The
 * rows load in the constructor via getRecDB, using the connection from FrameLogin.myLgn. Later
 * getRecDB calls replace the rows, and the TableModel getters read the latest contents.
 */
package Poliklinik;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class DataRekamanMedis extends AbstractTableModel{                           //TableModel//

    /**
     * Headers line up by position with the seven selected columns. The TGL columns are read with
     * getString, so they show the driver's text form of the value.
     */
    private String[] judulKolom={"ID REKAMAN","ID KLINIK","ID PASIEN","ID PARAMEDIS","TANGGAL MASUK",
                                "TANGGAL KELUAR", "KETERANGAN MEDIS" };
                        
    private Vector baris=new Vector();                                          //wadah//
    private Connection cn;                                                      //conn//
    
    public DataRekamanMedis(){                                                         //Cons//
        cn=FrameLogin.myLgn.getConnDB();                                        //conn//
        getRecDB(null);                                                         //Data//
    }
    public void finalize(){
        baris=null;
        cn=null;
    }
    /**
     * For example, kriteria "ID_PASIEN='X'" builds "... FROM REKAMAN_MEDIS  WHERE ID_PASIEN='X'
     * ORDER BY ID_REKAMAN asc", returning only rows with that ID_PASIEN. Passing null loads all
     * rows.
     */
    public void getRecDB(String kriteria){                                           //Baca//
        String sql="SELECT ID_REKAMAN, ID_KLINIK, ID_PASIEN, ID_PARAMEDIS, "+
                "TGL_MASUK, TGL_KELUAR, KETERANGAN_MEDIS FROM REKAMAN_MEDIS ";
        if(kriteria!=null)
            sql+=" WHERE "+kriteria;
        sql+=" ORDER BY ID_REKAMAN asc";
        try{
            Statement stmt=cn.createStatement();
            ResultSet rs=stmt.executeQuery(sql);//select->executeQuery
            // Cleared only once the query has returned, so a failed query leaves the previous
            // rows.
            baris.removeAllElements();
            while(rs.next()){
                Object[] data={//data detail//
                rs.getString(1),rs.getString(2),rs.getString(3),rs.getString(4),
                rs.getString(5),rs.getString(6),rs.getString(7)};
                
                baris.addElement(data);
                data=null;
            }
            stmt.close();
        }catch(SQLException err){
            System.out.println("Error : "+err);
        }
        sql=null;
    }
    public int getColumnCount() {
        return judulKolom.length;
    }
    public int getRowCount() {
        return baris.size();
    }
    public Object getValueAt(int rowIndex, int columnIndex) {
        if(!baris.isEmpty()){
            Object[] data=(Object[])baris.elementAt(rowIndex);//bentuk asli//
            return data[columnIndex];
        }else
            return null;
    }
    public String getColumnName(int column) {
        return judulKolom[column];
    }
    /**
     * Updates the cached cell and fires a change so it repaints. REKAMAN_MEDIS itself is not
     * changed.
     */
    public void setValueAt(Object value, int row, int col) {//fungsi Ubah di tabel//
        Object[] data=(Object[])baris.elementAt(row);
        data[col]=value;
        baris.setElementAt(data, row);
        fireTableCellUpdated(row, col);//rangsang table untuk cetak ulang
    }
    
    /**
     * Always false, so a JTable will not start cell editing, and setValueAt is reached only by
     * direct calls.
     */
    public boolean isCellEditable(int row, int col) {
        return false;
    }
    
}
