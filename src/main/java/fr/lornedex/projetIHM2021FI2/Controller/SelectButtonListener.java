/*
 * Handles the two room-booking buttons for the prereservation currently selected in
 * PrereservationTable, branching on the event's action command. Validation shows the room
 * RecupChambre.byDate proposes for the prereservation's start date and asks for a choice. "Oui"
 * reserves it, while the other answer fills ChambresView with all rooms for that date. A later
 * room-selection command reserves the room picked in ChambresView for that same date.
 */
package fr.lornedex.projetIHM2021FI2.Controller;

import fr.lornedex.projetIHM2021FI2.API.Prereservation;
import fr.lornedex.projetIHM2021FI2.Model.RecupChambre;
import fr.lornedex.projetIHM2021FI2.View.PrereservationTable;
import fr.lornedex.projetIHM2021FI2.View.ChambresView;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JOptionPane;

public class SelectButtonListener implements ActionListener {

    private JButton btn;

    public SelectButtonListener(JButton btn) {
        this.btn=btn;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        String cmd = e.getActionCommand();
        // The selected prereservation is read before branching because both branches book rooms
        // for its start date; with no row selected there is nothing to book.
        Prereservation p = PrereservationTable.getInstance().getSelectedReservation();
        if (p == null)
            return;
        if (cmd=="Valider la pr\u00e9r\u00e9servation") {
            RecupChambre chambre = RecupChambre.byDate(p.getDateDebut());
            // Options are returned by position: 0 for "Oui", which equals YES_OPTION, and 1 for
            // "Choisir une autre chambre". Closing the dialog without choosing returns
            // CLOSED_OPTION and so also leads to the manual room list.
            int reply = JOptionPane.showOptionDialog(
                    null,
                    chambre.monPrint()+" est disponible",
                    "Recherche de chambre",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE,
                    null,
                    new Object[]{"Oui", "Choisir une autre chambre"},
                    0);
            if (reply==JOptionPane.YES_OPTION) {
                //On reserve
                chambre.reserve(p.getDateDebut());
            } else {//choisir une à la main
                //On recharge les chambres
                ArrayList<RecupChambre> chambres = RecupChambre.allByDate(p.getDateDebut());
                ChambresView.getInstance().update(chambres);
            }
        } else if (cmd=="S\u00e9lectionner cette chambre") {
            // Picking a room here books it against the start date of the row selected in the
            // table, not a date tied to the room view.
            RecupChambre chambre = ChambresView.getInstance().chambreSelectionnee();
            //On reserve
            if (chambre != null)
                chambre.reserve(p.getDateDebut());
        }

    }

}
