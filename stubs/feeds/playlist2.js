{
  "items": [
    {
      "title": "Onboard with Alan Quayle",
      "image": "@BASE@/img/rider.png",
      "url": "@BASE@/video.html"
    }
  ],
  "type": "playlist",
  "totalResults": 1,
  "currentPosition": 0,
  "nextPage": false
}
