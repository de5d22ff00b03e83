# Writes the placeholder art and sounds under src/main/res once, by hand (not part of the build):
#   /usr/bin/python3 tools/make_assets.py      (needs Debian's python3-pil and fonts-dejavu-core)
# Each image is one solid shape with its word or number; each sound is a short silent WAV.
import colorsys, os, wave
from PIL import Image, ImageDraw, ImageFont

RES = os.path.join(os.path.dirname(__file__), "..", "src", "main", "res")
FONT = "/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf"


def hue(i, n=36, s=0.75, v=0.85):
    r, g, b = colorsys.hsv_to_rgb((i % n) / n, s, v)
    return (int(r * 255), int(g * 255), int(b * 255), 255)


def png(name, size, fill, text="", shape="rect", ink=(255, 255, 255, 255), ty=0.5):
    w, h = size
    img = Image.new("RGBA", size, (0, 0, 0, 0))
    d = ImageDraw.Draw(img)
    box = (1, 1, w - 2, h - 2)
    if shape == "circle":
        d.ellipse(box, fill=fill)
    elif shape == "diamond":
        d.polygon([(w / 2, 1), (w - 2, h / 2), (w / 2, h - 2), (1, h / 2)], fill=fill)
    elif shape == "round":
        d.rounded_rectangle(box, radius=min(w, h) // 5, fill=fill)
    else:
        d.rectangle((0, 0, w - 1, h - 1), fill=fill)
    if text:
        lines = text.split("\n")
        px = int(min(h * 1.2 * min(ty, 0.5) / len(lines), w * 1.2 / max(len(l) for l in lines)))
        font = ImageFont.truetype(FONT, max(px, 8))
        d.multiline_text((w / 2, h * ty), text, font=font, fill=ink, anchor="mm", align="center")
    img.save(os.path.join(RES, "drawable", name + ".png"))


os.makedirs(os.path.join(RES, "drawable"), exist_ok=True)
os.makedirs(os.path.join(RES, "raw"), exist_ok=True)

# Tiles: four sets, one shape each; a kind keeps its colour and shows its number. Kinds next to
# each other get hues far apart (11 steps of 10 degrees).
for k in range(1, 37):
    c = hue(11 * (k - 1), v=0.9 if k % 2 else 0.6)
    png({10: "fruits_matching_noihoaqua_r10", 15: "fruits_matching_noihoaqua_r15"}.get(k, "r%d" % k),
        (64, 64), c, str(k), "circle")
    png("icon_1_%d" % k, (64, 64), c, str(k), "round")
    png("icon_2_%d" % k, (64, 64), c, str(k), "diamond")
    png("r_%d" % k, (64, 64), c, str(k), "rect")
for i in range(10):
    png("n_%d" % i, (48, 74), (33, 33, 33, 255), str(i), "round")
for i, name in enumerate(["noihoqua_help_1", "help_2", "noihoqua_help_3", "help_4", "help_5"]):
    png(name, (40, 60), (21, 101, 192, 255), str(i + 1), "round")
for i, name in enumerate(["effect", "effect1", "effect2", "effect3", "effect4", "effect5", "effect6"]):
    png(name, (68, 68), (255, 193, 7, 120 + 20 * i), "", "circle")
for i, name in enumerate(["effects", "effects_1", "effects_2", "effects_3", "effects_4", "effects_5"]):
    png(name, (100, 100), (255, 87, 34, 200 - 25 * i), "", "circle")

green, blue, red, grey = (46, 125, 50, 255), (21, 101, 192, 255), (198, 40, 40, 255), (97, 97, 97, 255)
words = {
    # Drawn on the board.
    "menu": ((64, 64), blue, "Menu"), "pause": ((64, 64), blue, "Pause"),
    "resumes": ((64, 64), green, "Resume"), "soundon": ((64, 64), green, "Sound\non"),
    "soundoff": ((64, 64), grey, "Sound\noff"), "boom": ((64, 64), (245, 124, 0, 255), "Help"),
    "ads_boom": ((64, 64), (123, 31, 162, 255), "Ads"), "ic_replay_noihoaqua": ((180, 60), green, "Replay"),
    "cool_game": ((300, 100), (0, 131, 143, 255), "Cool!"), "great_game": ((300, 100), (0, 131, 143, 255), "Great!"),
    "wonderful_game": ((300, 100), (0, 131, 143, 255), "Wonderful!"),
    "score_game_noihoaqua": ((106, 48), (93, 64, 55, 255), "Score"),
    "level_game_noihoaqua": ((106, 48), (93, 64, 55, 255), "Level"),
    "noihoqua_addscrore5": ((50, 50), (255, 160, 0, 255), "+5"), "fruits_add": ((82, 60), (255, 160, 0, 255), "+"),
    "noihoqua_win": ((313, 232), green, "You win!\nTap for the\nnext level"),
    "noihoqua_lose": ((353, 197), red, "Time is up"), "pausing": ((390, 87), grey, "Paused"),
    "star_eat": ((26, 26), (255, 235, 59, 255), ""), "boom_eat": ((26, 26), (255, 87, 34, 255), ""),
    "game_bg": ((90, 160), (200, 230, 201, 255), ""), "night_fruits": ((90, 160), (26, 35, 126, 255), ""),
    # Cell styles, selected-cell styles and time bars.
    "squarec_5": ((48, 48), (255, 248, 225, 255), ""), "sq_0": ((48, 48), (225, 245, 254, 255), ""),
    "bg_wood": ((48, 48), (188, 143, 96, 255), ""), "bg_no_1": ((48, 48), (236, 239, 241, 255), ""),
    "sq_1": ((48, 48), (255, 235, 59, 255), ""), "bg_orange": ((48, 48), (255, 152, 0, 255), ""),
    "bg_select_2": ((48, 48), (139, 195, 74, 255), ""), "bg_select_1": ((48, 48), (244, 67, 54, 255), ""),
    "progress": ((100, 26), (66, 66, 66, 255), ""), "progressbar": ((100, 20), (76, 175, 80, 255), ""),
    "noi_thu_co_dien_progress": ((100, 26), (62, 39, 35, 255), ""),
    "noi_thu_co_dien_progressbar": ((100, 20), (255, 193, 7, 255), ""),
    "time_0": ((100, 26), (13, 71, 161, 255), ""), "time_1": ((100, 20), (3, 169, 244, 255), ""),
    "noihoaqua_time_0": ((100, 26), (74, 20, 140, 255), ""), "noihoaqua_time_1": ((100, 20), (233, 30, 99, 255), ""),
    # Menu icons.
    "full_mode_game_ic": ((64, 64), blue, "Full"), "haft_mode_game_ic": ((64, 64), blue, "Half"),
    "un_lock_ic": ((64, 64), green, "Sort\non"), "lock_ic": ((64, 64), grey, "Sort\noff"),
    "hd_onets_menu": ((160, 64), hue(0), "HD"), "sex_bit_onets_menu": ((160, 64), hue(9), "8-bit"),
    "fruits_morden_menu": ((160, 64), hue(18), "Modern"), "fruits_classic_menu": ((160, 64), hue(27), "Classic"),
    "sunset_ic": ((64, 64), (26, 35, 126, 255), "Night"), "sunshine_ic": ((64, 64), (255, 193, 7, 255), "Day"),
    "close_button": ((64, 64), red, "Close"), "ads_button": ((64, 64), (123, 31, 162, 255), "Ads"),
    "replay_button": ((64, 64), green, "Replay"), "save_button": ((64, 64), blue, "Save"),
    "top_button": ((64, 64), blue, "Top"), "ok_button": ((96, 48), green, "OK"),
    "cancel_button": ((96, 48), red, "Cancel"), "play_button": ((160, 64), green, "Play"),
    "ticked": ((48, 48), (0, 200, 83, 255), "\u2713"),
    "splash_logo": ((200, 200), (255, 160, 0, 255), "Fruit\nLink"),
    "view_ads_notice": ((280, 160), (123, 31, 162, 255), "No helps left.\nWatch an ad\nfor 5 more?"),
    "not_save_notice": ((280, 160), grey, "This score\ndoes not enter\nthe top ten."),
}
for i in range(1, 5):
    words["menu_time_%d" % i] = ((72, 32), (66, 66, 66, 255), "Time %d" % i)
for i in range(5, 9):
    words["menu_cell_%d" % i] = ((48, 48), (93, 64, 55, 255), "Cell\n%d" % (i - 4))
for i in range(9, 13):
    words["menu_cell_%d" % i] = ((48, 48), (245, 124, 0, 255), "Sel\n%d" % (i - 8))
for name, (size, fill, text) in words.items():
    shape = "circle" if size[0] < 30 else ("rect" if not text else "round")
    ink = (33, 33, 33, 255) if fill in ((255, 193, 7, 255), (255, 160, 0, 255)) else (255, 255, 255, 255)
    # The notices keep their lower part free for the OK button their layout puts there.
    png(name, size, fill, text, shape, ink, 0.3 if name.endswith("_notice") else 0.5)

for name in ["noihoqua_music_bg", "noihoqua_win", "noihoqua_lose", "noihoqua_eat"]:
    with wave.open(os.path.join(RES, "raw", name + ".wav"), "wb") as w:
        w.setnchannels(1)
        w.setsampwidth(1)
        w.setframerate(8000)
        w.writeframes(bytes([128]) * 400)
