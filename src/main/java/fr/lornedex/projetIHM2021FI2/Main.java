package fr.lornedex.projetIHM2021FI2;

import fr.lornedex.projetIHM2021FI2.Model.ConnexionBDD;
import fr.lornedex.projetIHM2021FI2.View.WindowView;

public class Main {

    public static void main(String[] args) {
        ConnexionBDD.getInstance();
        new WindowView();
    }
}
