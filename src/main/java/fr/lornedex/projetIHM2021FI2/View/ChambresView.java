/*
 * Shows the rooms in a single window with a one-column table and a confirm button that reports to
 * SelectButtonController. A caller passes rooms to update, which keeps the list and rebuilds the
 * rows in the same order. chambreSelectionnee relies on that order to map the selected row index
 * straight back to a room in the list. The window is built and shown on the first getInstance call
 * and is reused after that.
 */
package fr.lornedex.projetIHM2021FI2.View;

import fr.lornedex.projetIHM2021FI2.Controller.SelectButtonController;
import fr.lornedex.projetIHM2021FI2.Model.RecupChambre;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class ChambresView extends JFrame {
    private JLabel instructionsLabel;
    private JButton confirmBtn;
    private JScrollPane scrollPane;
    private DefaultTableModel model;
    private JTable table;
    /**
     * Stays null until update runs. Row i of the table shows rooms.get(i), and chambreSelectionnee
     * depends on this.
     */
    private ArrayList<RecupChambre> rooms = null;
    private static ChambresView instance = null;

    private ChambresView() {
        this.setLayout(new GridBagLayout());
        scrollPane = new JScrollPane();
        instructionsLabel = new JLabel("Selectionnez une chambre");
        confirmBtn = new JButton("Sélectionner cette chambre");
        // The controller is given the button it listens to.
        SelectButtonController listener = new SelectButtonController(confirmBtn);
        confirmBtn.addActionListener(listener);

        this.setSize(550, 600);
        this.setLocation(500, 400);

        //création du tableau des chambres
        String[] entetes = {"Chambres disponibles"};
        // Null data gives a table that starts with no rows and one column header.
        model = new DefaultTableModel(null, entetes);
        table = new JTable(model);
        scrollPane.setViewportView(table);

        //On configure nos contraintes avant d'ajouter nos éléments
        GridBagConstraints constraints = new GridBagConstraints();

        constraints.gridx = 0;
        // The rows go top to bottom: label at gridy 0, table at 1, button at 2.
        constraints.gridy = 2;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.insets = new Insets(10, 10, 10, 10);

        GridBagConstraints labelConstraints = new GridBagConstraints();

        labelConstraints.gridx = 0;
        labelConstraints.gridy = 0;
        labelConstraints.fill = GridBagConstraints.HORIZONTAL;
        labelConstraints.insets = new Insets(10, 10, 10, 10);

        GridBagConstraints scrollConstraints = new GridBagConstraints();

        scrollConstraints.gridx = 0;
        scrollConstraints.gridy = 1;
        scrollConstraints.fill = GridBagConstraints.BOTH;
        scrollConstraints.insets = new Insets(10, 10, 10, 10);
        // This is the only weighty set in the window, so the table row takes all the extra height
        // when the window grows.
        scrollConstraints.weighty = 10;

        this.add(instructionsLabel, labelConstraints);
        this.add(scrollPane, scrollConstraints);
        this.add(confirmBtn, constraints);

        // The frame shows itself as soon as it is built, so the first getInstance call makes it
        // appear.
        this.setVisible(true);
    }

    public void ajoutTuples(String[] ligne){
        model.addRow(ligne);
    }

    public void viderTableau(){
        // Setting the row count to 0 removes every row.
        model.setRowCount(0);
    }

    public RecupChambre chambreSelectionnee() {
        // getSelectedRow returns -1 when nothing is selected, and there is no room to return.
        int ligne = table.getSelectedRow();
        if (ligne == -1)
            return null;
        // No row sorter is set, so the view row index equals the list index.
        return this.rooms.get(ligne);
    }

    public void update(ArrayList<RecupChambre> rooms) {
        this.rooms = rooms;
        // The rows are cleared before refilling; without that, new rooms would be added after the
        // old rows and indices would no longer match the list.
        this.viderTableau();
        for(int i = 0; i < rooms.size(); i++)
            this.ajoutTuples(new String[]{rooms.get(i).monPrint()});
    }

    /**
     * Built lazily: the first call creates and shows the window, and later calls return the same
     * one.
     */
    public static ChambresView getInstance() {
        if (instance == null)
            instance = new ChambresView();
        return instance;
    }
}
