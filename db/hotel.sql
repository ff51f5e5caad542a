-- Schema read by the Model and Modele classes: categorie and type hold 1..3 (TypeChambre, 1-based).
CREATE TABLE IF NOT EXISTS Client (
    id INT PRIMARY KEY,
    nom VARCHAR(100) NOT NULL,
    prenom VARCHAR(100) NOT NULL
);

CREATE TABLE IF NOT EXISTS Reservation (
    reference VARCHAR(50) PRIMARY KEY,
    debut DATE NOT NULL,
    nuits INT NOT NULL,
    categorie INT NOT NULL,
    client INT NOT NULL REFERENCES Client(id)
);

CREATE TABLE IF NOT EXISTS Chambre (
    id INT PRIMARY KEY,
    type INT NOT NULL,
    dateDispo DATE NOT NULL
);
