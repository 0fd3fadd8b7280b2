{
  "items": [
    {
      "title": "Senior TT highlights",
      "image": "@BASE@/img/picture.png",
      "url": "@BASE@/video.html"
    },
    {
      "title": "Superbike TT highlights",
      "image": "@BASE@/img/rider.png",
      "url": "@BASE@/video.html"
    }
  ],
  "type": "playlist",
  "totalResults": 2,
  "currentPosition": 0,
  "nextPage": false
}
