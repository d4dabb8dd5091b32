#!/usr/bin/env python3
"""Writes src/main/assets/databases/formulss.db and termss.db, the SQLite files the old View screens
read through SQLiteAssetHelper (DBHELPER/). Every text column is TEXT (rs4 '1'..'8' must match both
`rs4 = 1` and `rs4 LIKE '%1%'`); user_version is the version each helper expects. The texts are English
in every language column. Run from the project root: python3 tools/old_views_dbs.py
"""
import os, sqlite3

LANGS = ["", "_eng", "_uk", "_hi", "_de"]
# (rs4, colour, min_class, calculator, name, formula, description, variables)
FORMULAS = [
    ("1", "1", "9", "newton2", "Newton's second law", "F = m·a",
     "The net force on a body equals its mass times its acceleration.",
     "F – force, N; m – mass, kg; a – acceleration, m/s²"),
    ("1", "2", "7", None, "Uniform motion", "v = s / t",
     "A body moving uniformly covers equal distances in equal times.",
     "v – speed, m/s; s – distance, m; t – time, s"),
    ("1", "3", "9", "kinetic", "Kinetic energy", "E<sub>k</sub> = mv<sup>2</sup> / 2",
     "The energy of a body due to its motion.", "E<sub>k</sub> – kinetic energy, J; m – mass, kg; v – speed, m/s"),
    ("2", "2", "9", "pendulum", "Period of a pendulum", "T = 2π√(l / g)",
     "The period of a simple pendulum depends only on its length and on g.",
     "T – period, s; l – length, m; g – free-fall acceleration, 9.81 m/s²"),
    ("2", "4", "9", None, "Wave speed", "v = λ·ν", "The speed of a wave equals its wavelength times its frequency.",
     "v – speed, m/s; λ – wavelength, m; ν – frequency, Hz"),
    ("3", "3", "11", None, "Law of refraction", "n<sub>1</sub>·sin α = n<sub>2</sub>·sin β",
     "Light passing between two media bends so that n·sin of the angle stays the same.",
     "n<sub>1</sub>, n<sub>2</sub> – refractive indices; α – angle of incidence; β – angle of refraction"),
    ("3", "5", "11", "lens", "Thin lens", "1/F = 1/d + 1/f",
     "Relates the focal length of a thin lens to the object and image distances.",
     "F – focal length, m; d – object distance, m; f – image distance, m"),
    ("4", "6", "11", None, "Mass–energy equivalence", "E = mc<sup>2</sup>",
     "The rest energy of a body is its mass times the square of the speed of light.",
     "E – energy, J; m – mass, kg; c – speed of light, 3·10<sup>8</sup> m/s"),
    ("4", "7", "11", None, "Radioactive decay", "N = N<sub>0</sub>·2<sup>−t/T</sup>",
     "After each half-life half of the remaining nuclei have decayed.",
     "N – nuclei left; N<sub>0</sub> – nuclei at the start; t – time, s; T – half-life, s"),
    ("5", "8", "8", "ohm", "Ohm's law", "I = U / R",
     "The current in a conductor is proportional to the voltage across it.",
     "I – current, A; U – voltage, V; R – resistance, Ω"),
    ("5", "9", "10", None, "Coulomb's law", "F = k·|q<sub>1</sub>q<sub>2</sub>| / r<sup>2</sup>",
     "Two point charges attract or repel with a force inversely proportional to the square of their distance.",
     "F – force, N; q<sub>1</sub>, q<sub>2</sub> – charges, C; r – distance, m; k = 9·10<sup>9</sup> N·m²/C²"),
    ("6", "10", "10", "gas", "Ideal gas law", "pV = νRT",
     "The state of an ideal gas: pressure times volume is proportional to temperature.",
     "p – pressure, Pa; V – volume, m³; ν – amount, mol; R = 8.31 J/(mol·K); T – temperature, K"),
    ("6", "11", "8", None, "Heating", "Q = cmΔt",
     "The heat needed to warm a body is proportional to its mass and to the change of temperature.",
     "Q – heat, J; c – specific heat, J/(kg·°C); m – mass, kg; Δt – temperature change, °C"),
    ("7", "12", "11", None, "Photon energy", "E = hν", "The energy of a photon is proportional to its frequency.",
     "E – energy, J; h = 6.63·10<sup>−34</sup> J·s; ν – frequency, Hz"),
    ("7", "13", "11", None, "De Broglie wavelength", "λ = h / p", "Every moving particle has a wavelength.",
     "λ – wavelength, m; h – Planck constant; p – momentum, kg·m/s"),
    ("8", "14", "9", None, "Speed of light", "c = 299 792 458 m/s",
     "The speed of light in vacuum, exact by the definition of the metre.", "c – speed of light in vacuum"),
    ("8", "1", "9", None, "Gravitational constant", "G = 6.674·10<sup>−11</sup> N·m²/kg²",
     "The constant in Newton's law of universal gravitation.", "G – gravitational constant"),
    ("8", "2", "10", None, "Avogadro constant", "N<sub>A</sub> = 6.022·10<sup>23</sup> mol<sup>−1</sup>",
     "The number of particles in one mole of a substance.", "N<sub>A</sub> – Avogadro constant"),
]
# (colour, name, text)
TERMS = [
    ("1", "Acceleration", "The rate at which the velocity of a body changes with time, in m/s²."),
    ("2", "Amplitude", "The largest displacement of an oscillating body from its position of equilibrium."),
    ("3", "Density", "The mass of a unit volume of a substance, in kg/m³."),
    ("4", "Force", "A measure of the action of one body on another that changes its motion, in newtons."),
    ("5", "Frequency", "The number of oscillations per second, in hertz."),
    ("6", "Inertia", "The property of a body to keep its velocity when no force acts on it."),
    ("7", "Momentum", "The product of a body's mass and its velocity, in kg·m/s."),
    ("8", "Pressure", "The force acting on a unit area perpendicular to a surface, in pascals."),
    ("9", "Work", "The product of a force and the displacement along it, in joules."),
]

def make(path, table, version, columns, rows):
    if os.path.exists(path):
        os.remove(path)
    db = sqlite3.connect(path)
    db.execute("CREATE TABLE %s (_id INTEGER PRIMARY KEY, %s)" % (table, ", ".join(c + " TEXT" for c in columns)))
    db.executemany("INSERT INTO %s (%s) VALUES (%s)" % (table, ", ".join(columns), ", ".join("?" * len(columns))), rows)
    db.execute("PRAGMA user_version = %d" % version)
    db.commit()
    db.close()

out = "src/main/assets/databases"
fcols = ["rs4", "color", "min_class", "calc_activity", "image", "formula", "formula2", "formula3"]
for l in LANGS:
    fcols += ["name" + l, "description" + l, "description2" + l, "description3" + l, "variables" + l]
frows = [[rs4, color, cls, calc, "##", formula, None, None] + [name, descr, None, None, var] * len(LANGS)
         for rs4, color, cls, calc, name, formula, descr, var in FORMULAS]
make(out + "/formulss.db", "formulss", 100, fcols, frows)
tcols = ["rs4", "color"] + [c + l for l in LANGS for c in ("name", "all_text")]
make(out + "/termss.db", "termss", 20, tcols, [["1", color] + [name, text] * len(LANGS) for color, name, text in TERMS])
