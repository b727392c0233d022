"""The Baidu web services the app calls, answered from the facilities and places in the data, on
their own paths (the app's addresses are pointed at this server by a setting):
  /place/v2/search   Place search around a point (the map's 配套 tab: hospitals, schools, transport)
  /su                place suggestions for typed text in a Baidu city (cid)
  /?qt=detailConInfo the detail of a suggested place, its point in Baidu Mercator ×100.
  /geosearch/v3/local, /geosearch/v3/detail/<id>, /cloudrgc/v1
                     the LBS cloud searches over the same places (a place's id: its place in the list
                     of every city's places, from 1)."""
from common import DATA, distance, num, route

# Baidu Mercator -> BD09 bands and coefficients, as the app's webchangeJinweiduUtils applies them
MC_BANDS = [12890594.86, 8362377.87, 5591021.0, 3481989.83, 1678043.12, 0.0]
MC2LL = [
    [1.410526172116255e-08, 8.98305509648872e-06, -1.9939833816331, 200.9824383106796, -187.2403703815547, 91.6087516669843, -23.38765649603339, 2.57121317296198, -0.03801003308653, 17337981.2],
    [-7.435856389565537e-09, 8.983055097726239e-06, -0.78625201886289, 96.32687599759846, -1.85204757529826, -59.36935905485877, 47.40033549296737, -16.50741931063887, 2.28786674699375, 10260144.86],
    [-3.030883460898826e-08, 8.98305509983578e-06, 0.30071316287616, 59.74293618442277, 7.357984074871, -25.38371002664745, 13.45380521110908, -3.29883767235584, 0.32710905363475, 6856817.37],
    [-1.981981304930552e-08, 8.983055099779535e-06, 0.03278182852591, 40.31678527705744, 0.65659298677277, -4.44255534477492, 0.85341911805263, 0.12923347998204, -0.04625736007561, 4482777.06],
    [3.09191371068437e-09, 8.983055096812155e-06, 6.995724062e-05, 23.10934304144901, -0.00023663490511, -0.6321817810242, -0.00663494467273, 0.03430082397953, -0.00466043876332, 2555164.4],
    [2.890871144776878e-09, 8.983055095805407e-06, -3.068298e-08, 7.47137025468032, -3.53937994e-06, -0.02145144861037, -1.234426596e-05, 0.00010322952773, -3.23890364e-06, 826088.5],
]


def band_lat(c, y):
    d = y / c[9]
    return sum(c[2 + i] * d ** i for i in range(7))


def to_mercator(lat, lng):
    """The Mercator point the app turns back into (lat, lng): the inverse of its MC2LL, solved by
    bisection inside the band that holds the answer."""
    for i, lo in enumerate(MC_BANDS):
        hi, c = (MC_BANDS[i - 1] if i else 2e7), MC2LL[i]
        if band_lat(c, lo) <= lat < band_lat(c, hi):
            a, b = lo, hi
            for _ in range(80):
                m = (a + b) / 2
                a, b = (m, b) if band_lat(c, m) < lat else (a, m)
            return (lng - c[0]) / c[1], (a + b) / 2
    return 0.0, 0.0


def all_places():
    return [pl for c in DATA["city"].values() for pl in c["places"]]


@route("place/v2/search")
def place_search(req):
    """Facilities of the asked kind (or whose name holds the query) within radius of location,
    nearest first, page_size a page."""
    query = req.param("query").strip()
    lat, _, lng = req.param("location").partition(",")
    if not query or not lng:
        return {"status": 2, "message": "Parameter Invalid"}
    lat, lng, radius = num(lat), num(lng), num(req.param("radius"), 1000)
    found = sorted((distance(lat, lng, pl["lat"], pl["lng"]), pl) for pl in all_places()
                   if pl["kind"] == query or query in pl["name"] and pl["kind"] != "楼盘")
    found = [(d, pl) for d, pl in found if d <= radius]
    size, num_page = int(num(req.param("page_size"), 10)), int(num(req.param("page_num"), 0))
    return {"status": 0, "message": "ok", "total": len(found),
            "results": [{"name": pl["name"], "location": {"lat": pl["lat"], "lng": pl["lng"]}, "address": pl["address"],
                         "province": "", "city": pl["city"], "area": pl["qx"], "uid": pl["uid"], "detail": 1,
                         "detail_info": {"tag": pl["kind"], "distance": int(round(d))}}
                        for d, pl in found[num_page * size:(num_page + 1) * size]]}


@route("su")
def suggest(req):
    """Places of the Baidu city cid whose name holds wd, as "name$city$district$address$$uid$"."""
    wd = req.param("wd").strip()
    found = [pl for pl in all_places() if pl["cid"] == req.param("cid") and wd and wd in pl["name"]][:10]
    return {"q": wd, "p": False, "s": ["%s$%s$%s$%s$$%s$" % (pl["name"], pl["city"], pl["qx"], pl["address"], pl["uid"]) for pl in found]}


@route("")
def place_detail(req):
    if req.param("qt") != "detailConInfo":
        return {"result": {"error": 1}}
    pl = DATA["uids"].get(req.param("uid"))
    if pl is None:
        return {"result": {"error": 404}}
    x, y = to_mercator(pl["lat"], pl["lng"])
    return {"content": {"uid": pl["uid"], "name": pl["name"], "addr": pl["address"], "x": "%.2f" % x, "y": "%.2f" % y,
                        "diPointX": "%d" % round(x * 100), "diPointY": "%d" % round(y * 100)}}


def cloud_poi(i, pl):
    return {"uid": i, "title": pl["name"], "address": pl["address"], "location": [pl["lng"], pl["lat"]]}


@route("geosearch/v3/local")
def cloud_local(req):
    """The places of the region's city whose name or address holds q."""
    q = req.param("q").strip()
    if not q:
        return {"status": 2, "message": "q is missing"}
    region = req.param("region").strip()
    found = [cloud_poi(i, pl) for i, pl in enumerate(all_places(), 1)
             if region in pl["city"] and (q in pl["name"] or q in pl["address"])]
    return {"status": 0, "total": len(found), "contents": found}


@route("geosearch/v3/detail/")
def cloud_detail(req):
    """The place whose id ends the path."""
    places, pid = all_places(), req.path.partition("?")[0].rpartition("/")[2]
    if not pid.isdigit() or not 1 <= int(pid) <= len(places):
        return {"status": 2, "message": "no place with id " + pid}
    return {"status": 0, "contents": [cloud_poi(int(pid), places[int(pid) - 1])]}


@route("cloudrgc/v1")
def cloud_rgc(req):
    """The address of the place nearest to location ("lat,lng")."""
    try:
        lat, lng = map(float, req.param("location").split(","))
    except ValueError:
        return {"status": 2, "message": "location is not lat,lng"}
    pl = min(all_places(), key=lambda pl: distance(lat, lng, pl["lat"], pl["lng"]))
    return {"status": 0, "formatted_address": pl["city"] + pl["address"]}
