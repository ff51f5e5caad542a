/*
 * Shared scroll pane with a four-column pre-reservation table: callers add rows as string arrays
 * and clear them with viderTableau. getSelectedReservation takes the reference from column 0 of
 * the selected row and looks it up through a new PrereservationFactoryModel. It returns null when
 * no row is selected.
 */
package fr.lornedex.projetIHM2021FI2.View;

import fr.lornedex.projetIHM2021FI2.API.Prereservation;
import fr.lornedex.projetIHM2021FI2.Model.PrereservationFactoryModel;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class PrereservationTable extends JScrollPane {
    private static PrereservationTable instance;
    private DefaultTableModel model;
    private JTable table;

    private PrereservationTable() {
        //création du tableau des préréservations
        String entetes[] = {"Référence", "Date de début", "Nombre de nuits", "Catégorie chambre"};
        // Null data gives a table that starts with no rows and has the four headers.
        model = new DefaultTableModel(null, entetes);
        table = new JTable(model);
        this.setViewportView(table);
    }

    public void ajoutTuples(String[] ligne){
        model.addRow(ligne);
    }

    public void viderTableau(){
        // Setting the row count to 0 removes every row.
        model.setRowCount(0);
    }

    public Prereservation getSelectedReservation() {
    	PrereservationFactoryModel models = new PrereservationFactoryModel();
        // With no selection the row is -1, and there is no reservation to return.
        int ligne = table.getSelectedRow();
        if (ligne == -1)
            return null;
    	// Column 0 holds the reference because callers put it first in each row array.
    	String ref = table.getValueAt(ligne,0).toString();
    	return models.getPrereservation(ref);
    }

    /**
     * Built lazily on the first call; every later call returns that same pane.
     */
    public static PrereservationTable getInstance() {
        if (instance == null)
            instance = new PrereservationTable();
        return instance;
    }
}
