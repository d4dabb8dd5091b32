#!/usr/bin/env python3
"""Writes a placeholder image: one solid shape on a transparent square, as a small PNG.

Usage: placeholder_png.py OUT.png circle|square|ring|triangle|cross '#RRGGBB' [SIZE]
Used for art the first commit names but does not hold (res/drawable*): a plain shape, not a drawing.
"""
import struct, sys, zlib

def png(path, shape, color, size=48):
    r, g, b = (int(color[i:i + 2], 16) for i in (1, 3, 5))
    c, rows = (size - 1) / 2, []
    for y in range(size):
        row = bytearray([0])
        for x in range(size):
            d = ((x - c) ** 2 + (y - c) ** 2) ** 0.5
            inside = {"circle": d <= c, "square": True, "ring": c * 0.6 <= d <= c,
                      "triangle": y >= size * 0.1 and abs(x - c) <= (y - size * 0.1) * 0.6,
                      "cross": min(abs(x - y), abs(x + y - 2 * c)) <= size * 0.12}[shape]
            row += bytes([r, g, b, 255 if inside else 0])
        rows.append(bytes(row))
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xffffffff)
    with open(path, "wb") as f:
        f.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 6, 0, 0, 0))
                + chunk(b"IDAT", zlib.compress(b"".join(rows), 9)) + chunk(b"IEND", b""))

if __name__ == "__main__":
    png(sys.argv[1], sys.argv[2], sys.argv[3], int(sys.argv[4]) if len(sys.argv) > 4 else 48)
